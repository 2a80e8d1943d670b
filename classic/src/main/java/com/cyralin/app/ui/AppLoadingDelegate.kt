/*
 * Shows or hides a single loading dialog, which it looks up by its fragment tag.
 */
package com.cyralin.app.ui

import androidx.fragment.app.FragmentManager
import com.cyralin.app.ui.fragments.dialog.AppLoadingDialog

class AppLoadingDelegate(private val fragmentManager: FragmentManager?) {

    fun setLoading(loading: Boolean) {
        // Committing a dialog transaction after state is saved throws, so in that case the call is
        // dropped instead.
        if (fragmentManager == null || fragmentManager.isStateSaved()) return

        var loadingDialog = fragmentManager.findFragmentByTag("tag-loading-dialog")
        // When no tagged dialog exists, a fresh unadded one is made, so a call to hide then does
        // nothing.
        if (loadingDialog !is AppLoadingDialog) {
            loadingDialog = AppLoadingDialog()
        }

        if (loading) {
            if (!loadingDialog.isAdded) {
                loadingDialog.show(fragmentManager, "tag-loading-dialog")
            }
        } else {
            if (loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
        }
    }
}
