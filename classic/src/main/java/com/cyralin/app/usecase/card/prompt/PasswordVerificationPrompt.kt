/*
 * Verifies with the app password by showing a dialog and turning its confirm and cancel into
 * UserConfirmed and UserDenied events.
 */
package com.cyralin.app.usecase.card.prompt

import android.app.Activity
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.cyralin.app.extensions.getSupportFragmentManager
import com.cyralin.app.ui.fragments.dialog.authentication.AppPasswordDialogFragment
import com.cyralin.app.usecase.card.CardEvent
import com.cyralin.app.usecase.card.CardSecurityManager
import com.cyralin.app.util.weak

class PasswordVerificationPrompt(
    private val manager: CardSecurityManager,
    host: FragmentActivity,
    @param:StringRes private val titleResId: Int,
    @param:StringRes private val descriptionResId: Int
) : AuthMethodVerificationPrompt {
    private val host by weak(host)


    override fun show() {
        host?.run {
            val fm = getSupportFragmentManager(this)

            if (fm != null) {
                // A dialog already under the tag is reused with its own texts; the title and
                // description here only apply when a new one is created.
                val fragment = (fm.findFragmentByTag("tag-app-pass-dialog") ?: AppPasswordDialogFragment
                    .newInstance(titleResId, descriptionResId)) as AppPasswordDialogFragment

                // The callback is replaced on every show, so a reused dialog reports to this
                // prompt's manager.
                fragment.callback = (object : AppPasswordDialogFragment.Callback {

                    override fun onConfirm() {
                        manager.postAction(CardEvent.Action.UserConfirmed)
                    }

                    override fun onCancel() {
                        manager.postAction(CardEvent.Action.UserDenied)
                    }
                })
                // Skipping show for an added dialog keeps a second call from opening a duplicate.
                if (!fragment.isAdded) {
                    fragment.show(fm, "tag-app-pass-dialog")
                }
            }
        }
    }
}
