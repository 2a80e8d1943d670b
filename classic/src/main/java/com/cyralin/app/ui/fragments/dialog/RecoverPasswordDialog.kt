/*
 * Collects an email address and asks the injected AccountPasswordPresenter to send a
 * password-recovery request. The presenter reports the outcome through the RecoverPasswordVista
 * callbacks. The field starts with the saved email or the "email_address" argument. The positive
 * button is enabled only while the field is not blank, and both that button and the keyboard Send
 * action call submitRequest. Results lead to one of four outcomes: on success, dismissal and a
 * confirmation dialog; an error on the field; a server error passed to AccountErrorResolver; or a
 * no-internet dialog.
 */
package com.cyralin.app.ui.fragments.dialog

import com.cyralin.app.extensions.safeForDialogActivity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.DaggerUserComponent
import com.cyralin.app.dagger.modules.UserModule
import com.cyralin.app.databinding.DialogRecoverPasswordBinding
import com.cyralin.app.extensions.content
import com.cyralin.app.extensions.btnPositive
import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.network.resolver.AccountErrorResolver
import com.cyralin.app.presenters.AccountPasswordPresenter
import com.cyralin.app.util.KeyboardUtils
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.recoverpassword.RecoverPasswordVista
import icepick.State
import javax.inject.Inject
import nl.jool.isic.R

/**
 * Dialog for getting the user email address and sending the recover password request
 */

class RecoverPasswordDialog : AbsPresenterDialogFragment<AccountPasswordPresenter>(), RecoverPasswordVista, Injectable {

    //region Properties

    private lateinit var binding: DialogRecoverPasswordBinding
    /**
     * Filled by inject(), which builds a user component on top of the app component, and
     * createPresenter hands back this same instance.
     */
    @Inject
    lateinit var presenter: AccountPasswordPresenter
    /**
     * Icepick saves and restores this field across recreation, and it needs a plain JVM field to
     * do so. A restored non-blank value stops the argument lookup in onCreate.
     */
    @JvmField
    @State
    var email: String? = null

    //endregion


    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored blank value also falls back to the argument, and a missing argument leaves an
        // empty string, which later keeps the button disabled.
        if (email.isNullOrBlank()) {
            email = arguments?.getString("email_address") ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before initEmailField and the show listener, because both use
        // binding.emailAddress.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_recover_password, null, false)
        val builder = AlertDialog.Builder(requireActivity())
        initEmailField()
        builder.setView(binding.root)
        // Passing a null listener and then replacing the button's click listener after show keeps
        // AlertDialog from dismissing on each click, so validation errors can appear while the
        // dialog stays open.
        builder.setPositiveButton(getString(R.string.label_dialog_request_pwd_help), null)
        builder.setNegativeButton(getString(R.string.general_cancel), null)
        val dialog = builder.create()
        // Dialog buttons exist only once the dialog is shown, so they are configured here rather
        // than right after create().
        dialog.setOnShowListener {
            // Sets the starting enabled state from any prefilled email. For example, an empty
            // argument gives a disabled button until the user types.
            this.btnPositive?.isEnabled = binding.emailAddress.content.isNullOrBlank().not()
            this.btnPositive?.setOnClickListener { v ->
                KeyboardUtils.hideKeyboard(v)
                submitRequest()
            }
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        safeForDialogActivity?.also { context ->
            getTracker(context).track(ScreenView(getString(R.string.analytics_screen_forgot_password), context))
        }
    }

    //endregion


    //region VIP

    override fun createPresenter(): AccountPasswordPresenter {
        return presenter
    }

    override fun showPasswordRequested() {
        // The form dialog closes first, then a separate OK dialog confirms that the request was
        // sent.
        dismiss()
        SimpleOkDialogFragment.newInstance(getString(R.string.label_dialog_request_pwd_requested),
                getString(R.string.label_dialog_request_pwd_requested_desc))
                .showDialog(requireFragmentManager())
    }

    override fun showInvalidEmail() {
        showEmailError(R.string.error_email_invalid)
    }

    override fun showUnregisteredEmail() {
        showEmailError(R.string.error_recover_password_unregistered_email)
    }

    override fun showServerError(serverError: CustomServerError) {
        // With no activity, the method returns before doing anything. The dialog is dismissed only
        // when the resolver reports that it handled the error.
        if (AccountErrorResolver(safeForDialogActivity ?: return).handleError(serverError)) {
            dismiss()
        }
    }

    override fun showNetworkError() {
        NetworkUtils.showNoInternetDialog(requireContext(), childFragmentManager)
    }

    override fun hideProgress() {
    }

    private fun submitRequest() {
        // The raw field content goes to the presenter, which decides whether to report
        // showInvalidEmail or showUnregisteredEmail. The analytics action is logged on every
        // submit, whatever the outcome.
        createPresenter().recoverPassword(binding.emailAddress.content)
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication, R.string.analytics_event_request_password_help_pressed)
    }

    private fun showEmailError(errorId: Int) {
        binding.emailAddress.apply {
            // Focus is requested before the error is set, so the error shows on the field the user
            // is looking at.
            requestFocus()
            error = getString(errorId)
        }
    }

    override fun inject() {
        DaggerUserComponent.builder()
                .appComponent(ISICApplication.getComponent(requireContext()))
                .userModule(UserModule())
                .build()
                .inject(this)
    }

    //endregion


    //region Initialize View

    private fun initEmailField() {
        // Set text if available
        email?.also { binding.emailAddress.content = it }

        // Submit the form as soon as the Send button is clicked on the keyboard
        binding.emailAddress.setOnEditorActionListener(ClearErrorListener())

        // Enable the request button
        binding.emailAddress.addTextChangedListener(EmailTextWatcher())
    }

    //endregion


    //region Classes

    private inner class ClearErrorListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the Send IME action submits and consumes the event. Any other action returns
            // false, so default editor handling still happens.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitRequest()
                return true
            }
            return false
        }
    }

    private inner class EmailTextWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            // Any edit clears a shown error before the text changes.
            binding.emailAddress.error = null
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // Whitespace-only input such as "  " counts as blank and disables the button.
            val hasToBeEnabled = editable != null && !editable.toString().isNullOrBlank()

            this@RecoverPasswordDialog.btnPositive?.isEnabled = hasToBeEnabled
            // The same flag goes into the binding's boolValue variable for use by the layout.
            binding.boolValue = hasToBeEnabled
        }
    }

    //endregion
}
