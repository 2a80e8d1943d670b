/*
 * Shows an AlertDialog built from four strings: title, message and the positive and negative
 * labels. On first creation onCreateDialog reads them from an ArgumentsBuilder bundle. After
 * recreation Icepick restores them in onCreate. createAlertBuilder turns them into the dialog and
 * can be overridden to extend the builder. Button taps and cancellation go to optional lambda
 * listeners.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import icepick.Icepick
import icepick.State

/**
 * Show base dialog
 */
open class BaseDialogFragment : AppCompatDialogFragment() {

    @JvmField
    @State
    var title: String? = null
    @JvmField
    @State
    var message: String? = null
    @JvmField
    @State
    var positive: String? = null
    @JvmField
    @State
    var negative: String? = null

    /**
     * Listeners aren't saved with state; after recreation they are null until reassigned.
     */
    var positiveListener: (() -> Unit)? = null
    /**
     * Runs on a negative button tap.
     */
    var negativeListener: (() -> Unit)? = null
    /**
     * Runs from onCancel, for example on back press or an outside touch. A button tap dismisses
     * the dialog rather than cancelling it, so it does not run this.
     */
    var cancelListener: (() -> Unit)? = null

    /**
     * activity!! throws if the fragment is detached. It is called from onCreateDialog, where the
     * activity is available.
     */
    protected open fun createAlertBuilder(): AlertDialog.Builder {
        val activity = activity
        val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
                .setTitle(title)
                .setMessage(message)

        // A null or blank label leaves that button out of the dialog.
        if (positive.isNullOrBlank().not()) {
            // The listener is read when the tap happens, so a listener assigned after the dialog
            // was built still receives it.
            alertBuilder.setPositiveButton(positive) { _, _ ->
                positiveListener?.invoke()
            }
        }

        if (negative.isNullOrBlank().not()) {
            alertBuilder.setNegativeButton(negative) { _, _ ->
                negativeListener?.invoke()
            }
        }
        return alertBuilder
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This restore runs before onCreateDialog, which then uses these values when there is
        // saved state.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are only read on first creation; after recreation, the restored fields win
        // over the arguments.
        if (savedInstanceState == null) {
            arguments?.let {
                val builder = ArgumentsBuilder(it)
                title = builder.title
                message = builder.message
                positive = builder.positive
                negative = builder.negative
            }
        }
        // Both paths end here, so the four fields hold either argument values or restored values
        // by this point.
        return createAlertBuilder()
                .create()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Pairs with the restore in onCreate and saves the four @State fields.
        Icepick.saveInstanceState(this, savedInstanceState)
    }

    open fun showDialog(fragmentManager: FragmentManager) {
        // Adds the dialog under the shared TAG through show, which commits normally.
        show(fragmentManager, TAG)
    }

    /**
     * The caller chooses the tag. commitAllowingStateLoss lets the add go through after state is
     * saved, but the dialog may then be lost on restore.
     */
    fun commitDialog(fragmentManager: FragmentManager, tag: String) {
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(this, tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    companion object {

        /**
         * Every subclass that uses showDialog shares this tag.
         */
        private val TAG: String = BaseDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(title: String, message: String, positiveButton: String): BaseDialogFragment {
            // No negative label is set, so only the positive button appears.
            val dialog = BaseDialogFragment()
            // onCreateDialog reads this bundle back through ArgumentsBuilder(bundle).
            dialog.arguments = ArgumentsBuilder {
                setTitle(title)
                setMessage(message)
                setPositive(positiveButton)
            }.bundle
            return dialog
        }

        @JvmStatic
        fun newInstanceWithNegative(title: String, message: String, positiveButton: String, negativeButton: String): BaseDialogFragment {
            // All four labels are set, so both buttons appear.
            val dialog = BaseDialogFragment()
            dialog.arguments = ArgumentsBuilder {
                setTitle(title)
                setMessage(message)
                setPositive(positiveButton)
                setNegative(negativeButton)
            }.bundle
            return dialog
        }
    }
}
