/*
 * Resolves string resource IDs through the given Android Context, which throws if the ID is not
 * found.
 */
package org.cyralin.sdk.internal.virtualid.data.repository

import android.content.Context

internal class StringResourceProvider(
    private val context: Context,
) : StringProvider {
    override fun getString(
        resId: Int,
    ): String = context.getString(resId)
}
