/*
 * Lets callers look up a string by resource ID without holding a Context.
 */
package org.cyralin.sdk.internal.virtualid.data.repository

internal interface StringProvider {
    fun getString(
        resId: Int,
    ): String
}
