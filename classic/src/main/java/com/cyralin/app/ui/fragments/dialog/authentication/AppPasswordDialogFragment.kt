/*
 * Asks the user to re-enter their app password in a dialog and reports the outcome through
 * Callback. The title and message are string resource ids that newInstance puts in the arguments
 * and onCreate reads back. Button presses go to an injected AccountPasswordPresenter, which
 * answers through the VerifyPasswordVista methods here. On success the dialog dismisses and calls
 * onConfirm; on failure it shows a toast or a nested dialog. ViewHolder owns the inflated layout
 * and its view lookups.
 */
package com.cyralin.app.ui.fragments.dialog.authentication

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.DaggerUserComponent
import com.cyralin.app.dagger.modules.UserModule
import com.cyralin.app.extensions.content
import com.cyralin.app.extensions.layoutInflater
import com.cyralin.app.presenters.AccountPasswordPresenter
import com.cyralin.app.ui.SettingsActivity
import com.cyralin.app.ui.fragments.dialog.AbsPresenterDialogFragment
import com.cyralin.app.ui.fragments.dialog.RecoverPasswordDialog
import com.cyralin.app.ui.fragments.dialog.SimpleOkDialogFragment
import com.cyralin.app.util.KeyboardUtils
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.util.showToastFromResource
import com.cyralin.app.util.showToast
import com.cyralin.app.vista.recoverpassword.VerifyPasswordVista
import javax.inject.Inject
import nl.jool.isic.R

class AppPasswordDialogFragment : AbsPresenterDialogFragment<AccountPasswordPresenter>(), Injectable, VerifyPasswordVista {
    /**
     * Set by the host after creation and not stored in the arguments, so it is null again if the
     * fragment is re-created. It is also cleared in onDestroyView.
     */
    var callback: Callback? = null

    /**
     * String resource ids, filled in onCreate from the arguments.
     */
    private var titleId: Int = 0
    private var messageId: Int = 0

    @Inject
    lateinit var presenter: AccountPasswordPresenter
    private lateinit var holder: ViewHolder

    /**
     * Hands the base class the instance Dagger injected, so inject must have run before this is
     * called.
     */
    override fun createPresenter(): AccountPasswordPresenter {
        return presenter
    }

    override fun inject() {
        // Without a context nothing is injected, and presenter stays unset.
        context?.let {
            DaggerUserComponent.builder()
                    .appComponent(ISICApplication.getComponent(it))
                    .userModule(UserModule())
                    .build()
                    .inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments come from newInstance; without them both ids remain 0.
        arguments?.run {
            titleId = getInt(ARGS_TITLE)
            messageId = getInt(ARGS_MESSAGE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = context!!.layoutInflater
                .inflate(R.layout.dialog_confirm_isic_password, null).apply {
                    holder = ViewHolder(this)
                }

        holder.run {
            // A messageId of -1 skips this call, leaving the message view as inflated.
            if (messageId != -1)
                setMessage(getString(messageId))

            okBtn.setOnClickListener {
                // Hides the keyboard, then passes the typed text to the presenter. Its answer
                // arrives through one of the show or on methods below.
                KeyboardUtils.hideKeyboard(holder.parentView)
                createPresenter().verifyPassword(holder.password)
            }

            cancelBtn.setOnClickListener {
                callback?.onCancel()
                dismiss()
            }

            forgetBtn.setOnClickListener {
                // The analytics category depends on the host: the settings menu category under
                // SettingsActivity, otherwise the show-card one.
                AnalyticsUtil.trackBasicAction(
                        if (activity is SettingsActivity) R.string.analytics_category_settings_menu else R.string.analytics_settings_show_isic_card,
                        R.string.analytics_event_forgot_password_pressed
                )
                createPresenter().showForm()
            }
        }

        // The layout supplies its own buttons, so the AlertDialog gets only a title and the custom
        // view.
        return AlertDialog.Builder(activity!!)
                .setTitle(titleId)
                .setView(holder.parentView)
                .create()

    }

    /**
     * Dismisses first, then tells the host the password was accepted.
     */
    override fun onPasswordConfirmed() {
        dismiss()
        callback?.onConfirm()
    }

    override fun showEmptyPasswordError() {
        showToastFromResource(context!!, R.string.error_signup_password_cant_be_empty)
    }

    override fun showInvalidPassword() {
        // Empties the field so the user types the password afresh after a wrong one.
        holder.clearPassword()
        showToastFromResource(context!!, R.string.label_dialog_invalid_password)

    }

    override fun showServerError() {
        // Shown as a child dialog under the generic error title, with a message formed as "<server
        // error>. <please try again>".
        SimpleOkDialogFragment.newInstance(
                getString(R.string.unknown_error),
                String.format("%1\$s. %2\$s",
                        getString(R.string.error_message_server_error),
                        getString(R.string.general_please_try_again))
        ).showDialog(childFragmentManager)
    }

    override fun showNetworkError() {
        // Unlike the server error, this dialog goes to fragmentManager rather than
        // childFragmentManager.
        NetworkUtils.showNoInternetDialog(context!!, fragmentManager!!)
    }

    override fun showForgotPasswordDialog() {
        RecoverPasswordDialog().show(childFragmentManager, "tag-forget-password-dialog")
    }

    override fun onDestroyView() {
        // Drops the host reference when the view goes away, so later presenter replies reach no
        // callback.
        callback = null
        super.onDestroyView()
    }

    interface Callback {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * Each view is looked up lazily, on first access, from the inflated layout.
     */
    private class ViewHolder(parent: View) {

        val parentView: View = parent
        private val passwordView: EditText by lazy { parentView.findViewById<EditText>(R.id.isic_password) }
        private val message: TextView by lazy {
            parentView.findViewById<TextView>(R.id.message)
        }
        val okBtn: View by lazy { parentView.findViewById<View>(R.id.ok) }
        val cancelBtn: View by lazy { parentView.findViewById<View>(R.id.cancel) }
        val forgetBtn: View by lazy { parentView.findViewById<View>(R.id.forgot_password) }

        /**
         * Reads and writes the field through the content extension. The setter is private, so only
         * clearPassword writes it.
         */
        var password: String
            get() = passwordView.content
            private set(password) {
                passwordView.content = password
            }

        fun setMessage(message: String) {
            this.message.text = message
        }

        fun clearPassword() {
            password = ""
        }

    }

    companion object {

        /**
         * Bundles both resource ids so they survive re-creation. Pass -1 as messageId to skip
         * setting the message.
         */
        fun newInstance(titleId: Int, messageId: Int): AppPasswordDialogFragment {
            val dialog = AppPasswordDialogFragment()
            val arguments = Bundle()
            arguments.putInt(ARGS_TITLE, titleId)
            arguments.putInt(ARGS_MESSAGE, messageId)
            dialog.arguments = arguments
            return dialog
        }
    }

}
