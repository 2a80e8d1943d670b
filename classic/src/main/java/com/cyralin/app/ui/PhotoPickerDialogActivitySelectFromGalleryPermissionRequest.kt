/*
 * Lets the rationale dialog resume the gallery permission request later; proceed repeats the
 * system request with the dispatcher's permissions and code.
 */
package com.cyralin.app.ui

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class PhotoPickerDialogActivitySelectFromGalleryPermissionRequest internal constructor(target: PhotoPickerDialogActivity) : PermissionRequest {
    /**
     * Held weakly so a pending dialog does not keep a destroyed activity alive; proceed then does
     * nothing.
     */
    private val weakTarget: WeakReference<PhotoPickerDialogActivity>

    init {
        weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_SELECT_FROM_GALLERY)
    }

    override fun cancel() {

    }
}
