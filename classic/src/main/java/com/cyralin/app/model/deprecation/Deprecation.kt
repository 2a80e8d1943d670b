/*
 * Contract for objects that invalidate their stored data when called.
 */
package com.cyralin.app.model.deprecation

interface Deprecation {
    fun invalidate()
}
