/*
 * Result intent that tells the caller whether to show the card settings dialog. It reads false
 * when the extra is absent.
 */
package com.cyralin.app.intent

import android.content.Intent

class LoginResultIntent : BaseIntent {
    var showCardSettingsDialog by extraBoolean(EXTRA_SHOW_CARD_SETTINGS, false)
        private set

    constructor(showCardSettingsDialog: Boolean) : super() {
        this.showCardSettingsDialog = showCardSettingsDialog
    }

    constructor(intent: Intent?) : super(intent)

    companion object {
        const val EXTRA_SHOW_CARD_SETTINGS = "showCardSettingsDialog"
    }
}
