/*
 * Result intent that carries a retry flag and an attempt count back to the caller as plain extras.
 * They read false and 0 when absent.
 */
package com.cyralin.app.intent

import android.content.Intent

class PhotoUploadResultIntent : Intent {
    var attempts: Int
        get() = getIntExtra(EXTRA_ATTEMPTS, 0)
        set(attempts) {
            putExtra(EXTRA_ATTEMPTS, attempts)
        }

    var retry: Boolean
        get() = getBooleanExtra(EXTRA_RETRY, false)
        set(retry) {
            putExtra(EXTRA_RETRY, retry)
        }

    constructor(retry: Boolean, attempts: Int) : super() {
        this.retry = retry
        this.attempts = attempts
    }

    constructor(intent: Intent) : super(intent)

    companion object {
        // This key is not the one PhotoUploadIntent uses, so a count stored under one intent's key
        // is not found under the other's.
        const val EXTRA_ATTEMPTS = "attempts"
        const val EXTRA_RETRY = "retry"
    }
}
