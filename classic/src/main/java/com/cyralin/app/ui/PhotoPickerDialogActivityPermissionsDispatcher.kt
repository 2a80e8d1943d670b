/*
 * Gates gallery selection behind the storage read and write permissions. If they are already
 * granted, it goes straight to selectFromGallery; if a rationale is needed, it shows the
 * activity's dialog; otherwise it runs the system request with code 2.
 */
@file:JvmName("PhotoPickerDialogActivityPermissionsDispatcher")

package com.cyralin.app.ui

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal val PERMISSIONS = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

internal const val REQUEST_SELECT_FROM_GALLERY = 2


internal fun PhotoPickerDialogActivity.selectFromGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
        selectFromGallery()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
        showGalleryRationale(PhotoPickerDialogActivitySelectFromGalleryPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_SELECT_FROM_GALLERY)
    }
}


/**
 * Only a fully granted result goes on to gallery selection; otherwise the dialog stays open.
 */
internal fun PhotoPickerDialogActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECT_FROM_GALLERY -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            selectFromGallery()
        }
    }
}
