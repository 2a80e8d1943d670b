/*
 * Contract exposing two no-argument user actions, cancel and submit.
 */
package org.cyralin.sdk.internal.virtualid.presentation.viewmodel

interface VerifyCardActions {
    fun onCancel()

    fun onSubmit()
}
