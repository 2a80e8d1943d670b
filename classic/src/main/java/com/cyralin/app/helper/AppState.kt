/*
 * Process-wide session and forced-update flags, volatile so every thread reads the latest write.
 */
package com.cyralin.app.helper

import com.cyralin.app.usecase.appversion.AppVersionComponent

object AppState {

    @Volatile
    var isSessionActive: Boolean = false
    @Volatile
    var isForceUpdate: Boolean = false

    fun reset() {
        isSessionActive = false
        isForceUpdate = false
        AppVersionComponent.AppVersion.reset()
    }
}
