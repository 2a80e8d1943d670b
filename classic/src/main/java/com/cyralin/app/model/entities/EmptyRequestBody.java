/*
 * Single shared instance of a field-less body; the private constructor keeps INSTANCE the only
 * one.
 */
package com.cyralin.app.model.entities;

public class EmptyRequestBody {
    public static final EmptyRequestBody INSTANCE = new EmptyRequestBody();

    private EmptyRequestBody() {
    }
}
