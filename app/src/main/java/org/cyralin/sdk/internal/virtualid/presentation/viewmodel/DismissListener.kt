/*
 * Contract with a single no-argument dismiss callback for implementers.
 */
package org.cyralin.sdk.internal.virtualid.presentation.viewmodel

interface DismissListener {
    fun dismiss()
}
