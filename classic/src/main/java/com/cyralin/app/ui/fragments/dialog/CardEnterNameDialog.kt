/*
 * Shows a dialog where the user edits the card holder name beside a read-only card number, then
 * passes the confirmed name to onConfirm. newInstance packs both values into the arguments and
 * onCreate reads them back. onCreateDialog then builds the view through the inner ViewHolder,
 * which keeps OK enabled only while the name is not blank.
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
import com.cyralin.app.base.BaseDialogFragment
import com.cyralin.app.extensions.content
import com.cyralin.app.extensions.btnPositive
import com.cyralin.app.extensions.layoutInflater
import icepick.State
import nl.jool.isic.R

class CardEnterNameDialog : BaseDialogFragment() {

    @JvmField
    @State
    var cardHolder: String? = null

    private lateinit var holder: ViewHolder

    private var cardNumberArg: String? = null

    var onConfirm: ((String) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(cardNumber: String, cardHolder: String) =
            CardEnterNameDialog().apply {
                arguments = Bundle().apply {
                    putString("arg-card-number", cardNumber)
                    putString("arg-card-holder", cardHolder)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            cardNumberArg = getString("arg-card-number")
            // The holder name is taken from the arguments only on first creation; after recreation
            // the @State field keeps its saved value instead of being reset to the original name.
            if (savedInstanceState == null) {
                cardHolder = getString("arg-card-holder")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = context!!.layoutInflater.inflate(R.layout.dialog_incorrect_name, null, false)
        holder = ViewHolder(content)
        if (cardHolder != null) {
            holder.cardHolder = cardHolder!!
        }
        if (cardNumberArg != null) {
            holder.setCardNumber(cardNumberArg!!)
        }

        return AlertDialog.Builder(activity!!)
            .setView(holder.parentView)
            .setPositiveButton(R.string.general_ok) { _, _ ->
                onConfirm?.let {
                    cardHolder = holder.cardHolder
                    cardHolder?.let(it)
                }
            }
            .setNegativeButton(R.string.general_cancel) { _, _ -> dismiss() }
            .create().apply {
                setCanceledOnTouchOutside(false)
            }
    }

    override fun onDestroyView() {
        // Because the callback is dropped here, a dialog rebuilt later has no onConfirm until the
        // caller assigns one again.
        onConfirm = null
        super.onDestroyView()
    }

    private inner class ViewHolder(private val view: View) : TextWatcher {

        private val cardNumberView: TextView by lazy { parentView.findViewById<TextView>(R.id.text_number) }
        private val cardHolderView: EditText by lazy { parentView.findViewById<EditText>(R.id.name) }

        val parentView: View get() = view

        var cardHolder: String
            get() = cardHolderView.content
            set(value) {
                cardHolderView.content = value
            }

        /**
         * The lazy properties are declared above this block, so their delegates already exist when
         * init reads cardHolderView and triggers the view lookup.
         */
        init {
            cardHolderView.addTextChangedListener(this)
        }

        fun setCardNumber(cardNumber: CharSequence) {
            cardNumberView.text = cardNumber
        }

        override fun afterTextChanged(editable: Editable?) {
            this@CardEnterNameDialog.btnPositive?.apply {
                // Example: "  " is blank and disables OK, while "A" enables it. The ?. guard skips
                // the update whenever btnPositive yields null.
                isEnabled = !editable?.toString().isNullOrBlank()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
