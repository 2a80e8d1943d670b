/*
 * Shows a dialog for typing a card ID under a label showing the card number, and hands the ID to
 * onConfirm only after CardNumberValidator accepts it. createAlertBuilder inflates the view and
 * binds the values into the inner ViewHolder. onCreateDialog then takes over the OK button once
 * the dialog is shown. A failed check puts an inline error on the field instead of closing the
 * dialog.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.extensions.content
import com.cyralin.app.extensions.btnPositive
import com.cyralin.app.extensions.layoutInflater
import com.cyralin.app.util.validation.CardNumberValidator
import com.cyralin.app.util.validation.Validator
import com.cyralin.app.util.validation.exceptions.ValidationException
import icepick.State
import nl.jool.isic.R

class CardEnterNumberDialog : BaseDialogFragment() {

    @JvmField
    @State
    var cardNumber: String? = null

    private var cardNumberArg: String? = null

    private lateinit var holder: ViewHolder

    var onConfirm: ((String) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(cardNumber: String) =
            CardEnterNumberDialog().apply {
                arguments = Bundle().apply {
                    putString("arg-card-number", cardNumber)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cardNumberArg = arguments?.getString("arg-card-number")

        if (savedInstanceState == null) {
            // The @State field is seeded from the argument only on first creation, so a recreated
            // dialog keeps the value stored by the last OK press.
            cardNumber = cardNumberArg
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            // AlertDialog creates its buttons when it is shown, so the positive button's click
            // listener is replaced here. Replacing it also stops the automatic dismiss that a
            // builder listener would cause.
            setOnShowListener {
                // The dialog is only dismissed once the entered number is valid
                this@CardEnterNumberDialog.btnPositive?.setOnClickListener {
                    // This value is stored before validation and even without a callback, so an
                    // invalid entry is still what the @State field holds.
                    cardNumber = holder.cardId
                    // With no callback set, pressing OK does nothing: there is no validation and
                    // no dismiss.
                    onConfirm?.let {
                        if (checkCardNumber(holder.cardId)) {
                            it(holder.cardId)
                            dismiss()
                        }
                    }
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        onConfirm = null
    }

    override fun createAlertBuilder(): AlertDialog.Builder {
        val content = context!!.layoutInflater.inflate(R.layout.dialog_incorrect_number, null)
        holder = ViewHolder(content)

        if (cardNumberArg != null) {
            // The @State value goes to the editable ID field and the argument goes to the label;
            // nothing is bound when the argument is null.
            holder.bind(cardNumber, cardNumberArg)
        }

        return AlertDialog.Builder(activity!!)
            .setView(holder.parentView)
            .setNegativeButton(R.string.general_cancel) { _, _ -> dismiss() }
            .setPositiveButton(R.string.general_ok, null)
    }

    private inner class ViewHolder(private val view: View) : TextWatcher {
        private val cardIdView: EditText by lazy { parentView.findViewById<EditText>(R.id.student_id) }
        private val cardNumberLabel: TextView by lazy { parentView.findViewById<TextView>(R.id.text_number) }

        val parentView: View get() = view

        val cardId: String get() = cardIdView.content

        fun bind(cardId: String?, cardNumber: String?) {
            if (cardId != null) {
                cardIdView.content = cardId
            }
            cardNumberLabel.text = cardNumber
        }

        init {
            cardIdView.addTextChangedListener(this)
        }

        override fun afterTextChanged(editable: Editable?) {
            this@CardEnterNumberDialog.btnPositive?.apply {
                isEnabled = !editable?.toString().isNullOrBlank()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Any edit clears the error set by showError.
            cardIdView.error = null
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        fun showError(message: String) {
            // Focusing the field first lets the error popup appear on the ID field.
            cardIdView.requestFocus()
            cardIdView.error = message
        }
    }

    private fun checkCardNumber(cardNumber: String): Boolean {
        val validator: Validator = CardNumberValidator(cardNumber, false)
        try {
            // validate signals failure by throwing ValidationException, which is turned into false
            // plus an inline error; any other exception escapes.
            validator.validate()
            return true
        } catch (e: ValidationException) {
            holder.showError(getString(R.string.error_card_number_incorrect_format))
        }
        return false
    }
}
