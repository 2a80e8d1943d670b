/*
 * Lets the user pick a birthday through a DatePickerDialog opened by tapping a text field. Each
 * pick is kept in two forms: selectedDate in server format, which the OK button passes to
 * onDateSelectedListener, and birthDate in display format, which is shown in the field. Both are
 * Icepick @State fields, and the show listener rebinds birthDate to the holder. The OK button is
 * enabled only while the displayed date is non-blank. The holder is created in createAlertBuilder
 * and must exist before the dialog is shown.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.extensions.component1
import com.cyralin.app.extensions.component2
import com.cyralin.app.extensions.component3
import com.cyralin.app.extensions.content
import com.cyralin.app.extensions.btnPositive
import com.cyralin.app.extensions.layoutInflater
import com.cyralin.app.util.createDateFormat
import com.cyralin.app.util.toServerDateString
import icepick.State
import java.util.Calendar
import kotlin.properties.Delegates
import nl.jool.isic.R

class CardEnterBirthdayDialog : BaseDialogFragment() {

    private lateinit var holder: ViewHolder

    var onDateSelectedListener: ((String) -> Unit)? = null

    @State @JvmField var selectedDate: String? = null
    @State @JvmField var birthDate: String? = null

    override fun createAlertBuilder(): AlertDialog.Builder {
        val inflater = context!!.layoutInflater

        val view = inflater.inflate(R.layout.dialog_enter_birthdate, null)
        // The holder is lateinit, and the show listener in onCreateDialog reads it.
        holder = ViewHolder(view)

        return AlertDialog.Builder(activity!!)
                .setView(holder.rootView)
                .setNegativeButton(R.string.general_cancel) { _, _ ->
                    dismiss()
                }
                .setPositiveButton(R.string.general_ok) { _, _ ->
                    val listener = onDateSelectedListener
                    val date = selectedDate

                    // Without a listener or a date, nothing is delivered, but the dialog still
                    // closes as AlertDialog buttons do.
                    if (listener != null && !date.isNullOrBlank()) {
                        listener(date)
                    }
                }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            super.onCreateDialog(savedInstanceState).apply {
                // Outside taps are ignored, so the dialog ends only through its own buttons.
                setCanceledOnTouchOutside(false)

                setOnShowListener {
                    // The positive button is reachable only once the dialog is shown, so
                    // enablement is synced here. This also restores a saved birthDate into the
                    // field.
                    holder.bind(birthDate)
                }
            }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class ViewHolder(val rootView: View) : DatePickerDialog.OnDateSetListener {

        private val birthDateView by lazy { rootView.findViewById<EditText>(R.id.birth_date) }

        // Mirrors the state onto the dialog's positive button
        private var isEnabled by Delegates.observable(false) { _, _, newValue ->
            this@CardEnterBirthdayDialog.btnPositive?.isEnabled = newValue
        }

        init {
            with(birthDateView) {
                // Stops the keyboard from opening, so a tap opens only the date picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showSoftInputOnFocus = false
                }

                setOnClickListener { v -> showDatePicker() }
            }
        }

        private fun showDatePicker() {
            val c = Calendar.getInstance()
            // Initial picker values come from the current Calendar through the imported component
            // extensions.
            val (year, month, day) = c

            // Skips showing the picker when the activity is finishing or destroyed, because it
            // would have no live window.
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                DatePickerDialog(it, this, year, month, day).show()
            }
        }

        fun bind(birthDate: String?) {
            birthDate?.let {
                birthDateView.content = it
            }

            // A null date leaves the field text untouched but still disables OK.
            isEnabled = birthDate != null && !birthDate.isBlank()
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val c = Calendar.getInstance()
            // The DatePicker month is zero-based, so picking 5 March gives month 2. The
            // time-of-day fields keep their current values.
            c.set(year, month, dayOfMonth)

            val time = c.time

            // Server format goes to the listener, and the display format goes to the field.
            this@CardEnterBirthdayDialog.selectedDate = time.toServerDateString()
            this@CardEnterBirthdayDialog.birthDate = createDateFormat().format(time)

            // Refreshes the field and enables OK for the new date.
            bind(this@CardEnterBirthdayDialog.birthDate)
        }
    }
}
