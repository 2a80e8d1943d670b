/*
 * Shows a three-field change-password dialog and passes the entered values to an injected
 * presenter, which answers through the vista callbacks. onCreateDialog inflates the form into a
 * ViewHolder. Text watchers then keep the save button enabled only while all three fields are
 * non-blank. Pressing save calls attemptToChangePassword, and the presenter reports either a
 * Reason, shown as an inline field error, or success, which shows a toast and dismisses the
 * dialog. The presenter is set by inject(), so inject() must run before save is pressed.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.ISICApplication
import com.cyralin.app.base.Injectable
import com.cyralin.app.extensions.content
import com.cyralin.app.extensions.layoutInflater
import com.cyralin.app.extensions.btnPositive
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.presenters.ChangePasswordPresenter
import com.cyralin.app.util.showToastFromResource
import com.cyralin.app.util.showToast
import com.cyralin.app.vista.ChangePasswordVista
import icepick.State
import javax.inject.Inject
import nl.jool.isic.R

class ChangePasswordDialog : AbsPresenterDialogFragment<ChangePasswordPresenter>(), ChangePasswordVista, Injectable {

    private lateinit var holder: ViewHolder

    /**
     * These are Icepick-saved state. When non-null they are written into the fields as the dialog
     * is built, and null leaves the fields as inflated.
     */
    @JvmField
    @State
    var oldPassword: String? = null
    @JvmField
    @State
    var newPassword: String? = null

    /**
     * Returns the injected presenter instead of building one. Reading it before inject() has set
     * it throws, because the property is lateinit.
     */
    override fun createPresenter(): ChangePasswordPresenter {
        return presenter
    }

    /**
     * Maps each presenter Reason to a message on one field. OLD_NEW_THE_SAME and PWD_NOT_VALID
     * both go to the new-password field and differ only in text.
     */
    override fun showReasonError(reason: ChangePasswordPresenter.Reason) {
        when (reason) {
            ChangePasswordPresenter.Reason.OLD_PWD_EMPTY -> holder.showOldPasswordError(getString(R.string.error_signup_password_cant_be_empty))
            ChangePasswordPresenter.Reason.NEW_PWD_EMPTY -> holder.showNewPasswordError(getString(R.string.error_signup_password_cant_be_empty))
            ChangePasswordPresenter.Reason.OLD_NEW_THE_SAME -> holder.showNewPasswordError(getString(R.string.error_edit_password_new_old_password_same))
            ChangePasswordPresenter.Reason.NEW_CONFIRM_NOT_MATCH -> holder.showConfirmError(getString(R.string.error_confirmpassword_invalid))
            ChangePasswordPresenter.Reason.PWD_NOT_VALID -> holder.showNewPasswordError(getString(R.string.error_password_invalid))
        }
    }

    /**
     * This is the only path that closes the dialog after a save attempt, because the positive
     * button has no dismissing listener of its own.
     */
    override fun showPasswordChanged() {
        showToastFromResource(context!!, R.string.label_dialog_password_successfully_changed)
        dismiss()
    }

    override fun inject() {
        // Does nothing when the fragment has no context, which leaves presenter unset.
        context?.let { ISICApplication.getComponent(it).injectChangePasswordDialog(this) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! and activity!! throw if the fragment is not attached when the dialog is
        // created.
        val view = context!!
                .layoutInflater
                .inflate(R.layout.dialog_change_password, null)
        holder = ViewHolder(view)
        // The argument order is new then old, matching fillPasswords(newPwd, oldPwd).
        holder.fillPasswords(newPassword, oldPassword)
        // The positive button gets a null listener here and its click handler later. This stops
        // AlertDialog from dismissing on tap, so the dialog stays open while validation errors are
        // shown.
        val dialog = AlertDialog.Builder(activity!!)
                .setView(holder.contentView)
                .setNegativeButton(R.string.general_cancel) { _, _ -> dismiss() }
                .setPositiveButton(R.string.label_dialog_save_password, null)
                .create()
        // Wired on show so the positive button is looked up once the dialog is displayed. Its
        // initial enabled state reflects any text already restored into the fields.
        dialog.setOnShowListener({
            btnPositive?.let {
                it.isEnabled = holder.isFormValid
                it.setOnClickListener {
                    createPresenter().apply {
                        attemptToChangePassword(holder.oldPassword, holder.newPassword, holder.confirmPassword)
                    }
                }
            }
        })
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class ViewHolder(val contentView: View) {

        private val oldPasswordView: EditText = contentView.findViewById(R.id.oldPassword)
        private val newPasswordView: EditText = contentView.findViewById(R.id.newPassword)
        private val confirmPasswordView: EditText = contentView.findViewById(R.id.confirmPassword)

        val oldPassword: String
            get() = oldPasswordView.content

        val newPassword: String
            get() = newPasswordView.content

        val confirmPassword: String
            get() = confirmPasswordView.content

        /**
         * Checks only for blank text, so a field holding just "   " keeps save disabled. Every
         * other rule is left to the presenter.
         */
        val isFormValid: Boolean
            get() = oldPasswordView.content.isNotBlank()
                    && newPasswordView.content.isNotBlank()
                    && confirmPasswordView.content.isNotBlank()

        init {
            oldPasswordView.addTextChangedListener(DefaultTextWatcher(oldPasswordView))
            newPasswordView.addTextChangedListener(DefaultTextWatcher(newPasswordView))
            confirmPasswordView.addTextChangedListener(DefaultTextWatcher(confirmPasswordView))
        }

        fun fillPasswords(newPwd: String?, oldPwd: String?) {
            newPwd?.let { newPasswordView.content = it }
            oldPwd?.let { oldPasswordView.content = it }
        }

        /**
         * Sets the inline error and moves focus to that field. Each Reason targets exactly one
         * field, so focus lands where the error is.
         */
        private fun showFieldError(view: EditText, error: String) {
            view.error = error
            view.requestFocus()
        }

        fun showOldPasswordError(error: String) {
            showFieldError(oldPasswordView, error)
        }

        fun showNewPasswordError(error: String) {
            showFieldError(newPasswordView, error)
        }

        fun showConfirmError(error: String) {
            showFieldError(confirmPasswordView, error)
        }
    }

    /**
     * Clears a field's error as soon as the user edits it. After every change it recomputes
     * whether save is enabled, so the button tracks isFormValid live.
     */
    private inner class DefaultTextWatcher(private val field: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            field.error = null
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // holder is assigned before fillPasswords runs, so text set there already reaches an
            // initialized holder in this callback.
            btnPositive?.isEnabled = holder.isFormValid
        }

    }

    @Inject
    lateinit var presenter: ChangePasswordPresenter
    @Inject
    lateinit var preferenceHelper: GeneralPreferenceHelper
}
