/*
 * Shows a dialog where the user picks how access to the card is protected, and reports the choice
 * through Callback. The ViewHolder wraps the inflated layout, hides the fingerprint/PIN option
 * when the device has no screen lock, and maps the checked radio button to an AuthMethod. When the
 * dialog is shown, a click handler is attached to the positive button; it tracks the pick and only
 * passes on a real selection. The cancel button and a dialog cancel both report onCancel. The
 * callback is cleared when the view is destroyed.
 */
package com.cyralin.app.ui.fragments.dialog.authentication

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.BaseDialogFragment
import com.cyralin.app.base.Injectable
import com.cyralin.app.extensions.btnPositive
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.layoutInflater
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.usecase.card.AuthMethod
import com.cyralin.app.util.DeviceUtils
import com.cyralin.app.util.KeyboardUtils
import javax.inject.Inject
import nl.jool.isic.R

class CardSecuritySettingsDialogFragment : BaseDialogFragment(), Injectable {
    @Inject
    lateinit var preferenceHelper: GeneralPreferenceHelper
    /**
     * Set by the host; while it is null, selections and cancels are only tracked or ignored.
     */
    var callback: Callback? = null

    private lateinit var holder: ViewHolder

    override fun inject() {
        context?.let {
            // Inject dependencies
            ISICApplication.getComponent(activity).injectCardSecuritySettingsDialogFragment(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val inflater = context!!.layoutInflater
        val view = inflater.inflate(R.layout.dialog_authentication_method, null, false)

        holder = ViewHolder(view)
        val builder = AlertDialog.Builder(activity!!)
            .setTitle(R.string.label_settings_dialog_card_security_settings_title)
            .setView(holder.parent)
            .setPositiveButton(R.string.general_ok) { _, _ ->
                KeyboardUtils.hideKeyboard(holder.parent)
            }
            .setNegativeButton(R.string.general_cancel) { _, _ ->
                callback?.onCancel()
            }

        val dialog = builder.create()
        // Turned off so an outside tap cannot end the dialog without going through OK or cancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            // Attached on show because the AlertDialog's buttons exist only once it is created.
            // This handler decides on dismissal itself, so the dialog can stay open.
            btnPositive?.setOnClickListener {
                val method = holder.selectedMethod
                // Tracked before the check, so an empty pick is tracked too. With no radio
                // checked, checkedRadioButtonId is -1, which maps to NONE and falls into the "no
                // authentication required" event. The dialog then stays open and the callback is
                // not called.
                trackAuthMethod(method)
                if (method != AuthMethod.NONE) {
                    callback?.onMethodSelected(method)
                    dialog.dismiss()
                }
            }
        }

        return dialog
    }

    override fun onDestroyView() {
        // Drops the host reference; any cancel after this point reaches no callback.
        callback = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached on back press, not on the cancel button, which calls the callback in its own
        // handler.
        callback?.onCancel()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            getTracker(it).track(ScreenView(getString(R.string.analytics_screen_card_security), it))
        }
    }

    /**
     * NEVER_ASK and NONE both take the else branch and share the same event.
     */
    private fun trackAuthMethod(method: AuthMethod) {
        AnalyticsUtil.trackBasicAction(R.string.analytics_settings_show_isic_card, when (method) {
            AuthMethod.FINGERPRINT_PIN_CODE -> R.string.analytics_event_use_biometric_or_code_pressed

            AuthMethod.APP_PASSWORD -> R.string.analytics_event_isic_password_pressed

            else -> R.string.analytics_event_no_authentication_required_pressed
        })
    }

    internal class ViewHolder(val parent: View) {
        /**
         * Looked up on first use, which is the init block below.
         */
        private val choicesLazy = lazy { parent.findViewById<RadioGroup>(R.id.authentication_method) }
        private val choicesView: RadioGroup by choicesLazy

        init {
            // With no screen lock the fingerprint/PIN radio is hidden, so the user cannot pick it.
            if (DeviceUtils.isScreenLockUnset(parent.context)) {
                choicesView.findViewById<View>(R.id.fingerprint_or_pin).gone()
            }
        }

        /**
         * Read fresh on each access from the currently checked button. Any id not listed,
         * including -1 for none, becomes NONE.
         */
        val selectedMethod: AuthMethod
            get() {
                val id = choicesView.checkedRadioButtonId
                return when (id) {
                    R.id.never_ask -> AuthMethod.NEVER_ASK

                    R.id.app_password -> AuthMethod.APP_PASSWORD

                    R.id.fingerprint_or_pin -> AuthMethod.FINGERPRINT_PIN_CODE

                    else -> AuthMethod.NONE
                }
            }

    }

    interface Callback {
        fun onMethodSelected(method: AuthMethod)
        fun onCancel()
    }
}
