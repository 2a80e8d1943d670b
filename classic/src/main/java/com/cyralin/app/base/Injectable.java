/*
 * Single-method contract: implementers supply an inject call taking no arguments.
 */
package com.cyralin.app.base;

public interface Injectable {
    void inject();
}
