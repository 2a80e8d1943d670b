/*
 * Builds intents for WelcomeActivity and can carry a forced-logout flag as a boolean extra.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.extensions.newSession
import com.cyralin.app.ui.WelcomeActivity

class WelcomeIntent : BaseIntent {
    /**
     * Backed by the EXTRA_FORCE_LOGOUT extra, and its setter is private, so only the logout
     * constructor writes it.
     */
    var shouldLogout: Boolean by extraBoolean(EXTRA_FORCE_LOGOUT)
        private set

    constructor() : super()
    constructor(context: Context) : super(context, WelcomeActivity::class.java)
    /**
     * Stores the logout flag as an extra, then applies newSession() to the built intent.
     */
    constructor(context: Context, shouldLogout: Boolean) : this(context) {
        this.shouldLogout = shouldLogout
        newSession()
    }

    /**
     * Wraps an incoming intent so that shouldLogout can be read from its extras.
     */
    constructor(intent: Intent?) : super(intent)

    companion object {
        private const val EXTRA_FORCE_LOGOUT = "com.cyralin.app.intent.extra.force_logout"
    }
}
