/*
 * Unchecked exception that carries only a message and is visible only within the cache package.
 */
package com.cyralin.app.model.cache;

final class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(String message) {
        super(message);
    }
}
