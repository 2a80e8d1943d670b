/*
 * Contract for a cache whose stored contents can be discarded through invalidate.
 */
package com.cyralin.app.model.cache;

public interface Cache<T> {

    void invalidate() throws Exception;
}
