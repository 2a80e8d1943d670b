/*
 * Settings screen callbacks for choosing an authentication method, confirming it and saving.
 */
package com.cyralin.app.vista

import com.cyralin.app.base.BaseVista
import com.cyralin.app.usecase.card.AuthMethod

interface SettingsVista : BaseVista {
    fun onViewRestored() {}
    fun onMethodPicked(authMethod: AuthMethod)
    /**
     * Receives both the current and the newly chosen method.
     */
    fun onMethodChanged(current: AuthMethod, changed: AuthMethod)
    fun onSelectionCancelled()
    fun onConfirmationRequested()
    fun onSettingsSaved()
}
