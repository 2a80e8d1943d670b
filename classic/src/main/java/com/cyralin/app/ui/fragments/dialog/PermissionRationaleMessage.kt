/*
 * Explains why a permission is needed and hands the user's choice to a PermissionsDispatcher
 * request: OK proceeds with it, Cancel cancels it.
 */
package com.cyralin.app.ui.fragments.dialog

import androidx.appcompat.app.AlertDialog
import nl.jool.isic.R
import permissions.dispatcher.PermissionRequest

/**
 * A simple dialog that explains the rationale for a permission.
 */
class PermissionRationaleMessage : BaseDialogFragment() {
    var permissionRequest: PermissionRequest? = null

    /**
     * Texts and listeners are assigned before delegating to super, so they are in place when the
     * base builder runs.
     */
    override fun createAlertBuilder(): AlertDialog.Builder {
        positive = getString(R.string.general_ok)
        negative = getString(R.string.general_cancel)

        // If permissionRequest was never assigned, both buttons leave the request untouched.
        positiveListener = {
            permissionRequest?.proceed()
        }
        negativeListener = {
            permissionRequest?.cancel()
        }

        return super.createAlertBuilder()
    }

    companion object {
        fun newInstance(title: String = "", message: String): PermissionRationaleMessage {
            return PermissionRationaleMessage().apply {
                arguments = ArgumentsBuilder {
                    this.title = title
                    this.message = message
                }.bundle
            }
        }
    }
}
