/*
 * Starts PhotoUploadActivity with a photo file path and an attempt count. Both are written as
 * extras in the constructor and read back under the same keys when an incoming intent is wrapped.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.ui.PhotoUploadActivity

class PhotoUploadIntent : BaseIntent {
    var photoPath by extraString(EXTRA_PHOTO_PATH)
        private set
    /**
     * Reads 0 when the extra is missing.
     */
    var attempts by extraInt(EXTRA_ATTEMPTS, 0)
        private set

    constructor(intent: Intent) : super(intent)

    constructor(context: Context, photoPath: String, attempts: Int) : super(context, PhotoUploadActivity::class.java) {
        this.photoPath = photoPath
        this.attempts = attempts
    }

    companion object {
        const val EXTRA_ATTEMPTS = "com.cyralin.app.intent.extra.attempts"
        private const val EXTRA_PHOTO_PATH = "com.cyralin.app.intent.extra.photo_path"
    }
}
