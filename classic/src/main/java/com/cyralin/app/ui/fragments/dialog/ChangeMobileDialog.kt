/*
 * Lets the user type a new mobile number in an alert dialog and passes it, with the current
 * number, to ChangeMobilePresenter. The current number comes in through fragment arguments, the
 * typed number is kept in Icepick state, and a nested ViewHolder owns the input field. The
 * presenter answers through the ChangeMobileVista methods. Validation reasons appear inline and
 * keep the dialog open, while success, no-network and server outcomes show a toast and dismiss it.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.ISICApplication
import com.cyralin.app.dagger.components.DaggerUserComponent
import com.cyralin.app.dagger.modules.UserModule
import com.cyralin.app.extensions.content
import com.cyralin.app.extensions.btnPositive
import com.cyralin.app.extensions.layoutInflater
import com.cyralin.app.presenters.ChangeMobilePresenter
import com.cyralin.app.util.KeyboardUtils
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.util.showToastFromResource
import com.cyralin.app.util.showToast
import com.cyralin.app.vista.ChangeMobileVista
import icepick.State
import javax.inject.Inject
import nl.jool.isic.R

class ChangeMobileDialog : AbsPresenterDialogFragment<ChangeMobilePresenter>(), ChangeMobileVista {
    /**
     * Read from arguments in onCreate and passed unchanged to the presenter as the number being
     * replaced.
     */
    @State
    @JvmField
    var oldNumber: String? = null
    @State
    @JvmField
    var newNumber: String? = null

    @Inject
    lateinit var presenter: ChangeMobilePresenter

    /**
     * Set by the host and invoked with the new number only on success, before the dialog
     * dismisses.
     */
    var numberChangedCallback: ((newNumber: String) -> Unit)? = null
    /**
     * Kept from onCreateDialog so the error callbacks can reach the input field.
     */
    private lateinit var holder: ViewHolder

    override fun createPresenter(): ChangeMobilePresenter = presenter

    override fun inject() {
        val context = context ?: return
        DaggerUserComponent.builder()
                .appComponent(ISICApplication.getComponent(context))
                .userModule(UserModule())
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            oldNumber = it.getString(CODE_PHONE_ARGUMENT)
        }
    }

    override fun onDestroyView() {
        // Dropped with the view so the host lambda is no longer called; a recreated dialog has no
        // callback until the host assigns one again.
        numberChangedCallback = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val holder = ViewHolder(context!!.layoutInflater
                .inflate(R.layout.dialog_change_mobile_number, null))
        // A fresh dialog shows the old number and a recreated one shows the last submitted number.
        // A null value leaves the field as it is.
        holder.setPhoneNumber(if (savedInstanceState == null) oldNumber else newNumber)
        this.holder = holder

        // OK gets a null listener so AlertDialog does not close on it and validation errors stay
        // visible. Cancel hides the keyboard and then closes as usual.
        val dialog = AlertDialog.Builder(activity!!)
                .setView(holder.parent)
                .setNegativeButton(R.string.general_cancel) { _: DialogInterface?, _: Int ->
                    KeyboardUtils.hideKeyboard(holder.parent)
                }
                .setPositiveButton(R.string.general_ok, null)
                .create()

        dialog.setOnShowListener {
            btnPositive?.setOnClickListener {
                // Stores the typed number before the request so it can be restored on recreation.
                newNumber = holder.getPhoneNumber()
                presenter.attemptToChangeMobile(oldNumber, newNumber.orEmpty())
            }
        }

        return dialog
    }

    override fun showReasonError(reason: ChangeMobilePresenter.Reason) {
        // Only SAME_NUMBERS and INVALID_NUMBER produce an inline error; any other reason changes
        // nothing and the dialog stays open.
        when (reason) {
            ChangeMobilePresenter.Reason.SAME_NUMBERS -> {
                val errorMessage = getString(R.string.error_edit_profile_new_old_mobile_number_same)
                holder.showError(errorMessage)
            }
            ChangeMobilePresenter.Reason.INVALID_NUMBER -> {
                val errorMessage = getString(R.string.error_edit_mobile_invalid)
                holder.showError(errorMessage)
            }
            else -> {
            }
        }
    }

    override fun showNoInternet() {
        NetworkUtils.showNoInternetToast(context!!)
        dismiss()
    }

    override fun showMobileError() {
        showToastFromResource(context!!, R.string.error_message_server_error)
        dismiss()
    }

    override fun showNewMobile(phoneNumber: String) {
        // The host is told the new number before the toast and the dismissal.
        numberChangedCallback?.invoke(phoneNumber)
        showToastFromResource(context!!, R.string.label_dialog_mobile_number_successfully_changed)
        dismiss()
    }

    override fun showServerError() {
        showToastFromResource(context!!, R.string.error_message_server_error)
        dismiss()
    }

    /**
     * Wraps the inflated layout, which is also the dialog's view, and owns the number field.
     */
    class ViewHolder(val parent: View) {
        private val phoneNumberView: EditText = parent.findViewById(R.id.newMobilePhone)

        init {
            phoneNumberView.setOnEditorActionListener { _, _, _ ->
                val phoneNumberError = phoneNumberView.error
                // A null or blank error counts as passed. A non-blank error such as "Invalid" is
                // cleared when the keyboard action is pressed.
                val isPassed = phoneNumberError?.isBlank() ?: true
                if (!isPassed)
                    phoneNumberView.error = null

                // Returning true marks the editor action as handled, so no default handling
                // follows.
                true
            }
        }

        fun setPhoneNumber(phoneNumber: String?) {
            // A null number returns before assigning, so the field keeps its current text.
            phoneNumberView.content = phoneNumber ?: return
        }

        fun getPhoneNumber(): String = phoneNumberView.content

        fun showError(reason: String) {
            phoneNumberView.error = reason
            // Moving focus to the field brings its error into view.
            phoneNumberView.requestFocus()
        }
    }

    companion object {
        private const val CODE_PHONE_ARGUMENT = "phone_number"

        /**
         * Puts the number into arguments, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(phoneNumber: String): ChangeMobileDialog {
            return ChangeMobileDialog().apply {
                this.arguments = Bundle().apply {
                    putString(CODE_PHONE_ARGUMENT, phoneNumber)
                }
            }
        }
    }
}
