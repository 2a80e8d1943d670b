/*
 * Base for dialogs whose layout and buttons come from a subclass's AbsViewHolder. Texts are read
 * from the fragment arguments through AbsBuilder.Args. The three callbacks are handed to the
 * holder once, in onCreateDialog, so they must be set before the dialog is created. Each callback
 * returns whether the holder should react. For the back key, the return value of the negative
 * callback decides whether the dialog closes.
 */
package com.cyralin.app.ui.fragments.dialog.base

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.base.BaseDialogFragment

abstract class AbsActionsDialogFragment : BaseDialogFragment() {
    /**
     * The JVM setter names differ so they don't clash with the setAction1Callback-style functions
     * below, which share the same signature.
     */
    @set:JvmName("putAction1Callback") protected var action1Callback: (() -> Boolean)? = null
    @set:JvmName("putAction2Callback") protected var action2Callback: (() -> Boolean)? = null
    @set:JvmName("putNegativeCallback") protected var negativeCallback: (() -> Boolean)? = null
    val negativeCallback1
        get() = negativeCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context!!)
            .setView(bindHolder().view)
            .setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Without a negative callback the dialog is simply dismissed
                    if (negativeCallback1?.invoke() ?: true) {
                        dismiss()
                    }
                }
                // Every key event is consumed, including the back key's ACTION_DOWN, so the
                // default cancel-on-back never runs.
                true
            }
            .create()

    protected abstract fun createViewHolder(): AbsViewHolder

    private fun bindHolder() = createViewHolder()
        .also {
            // Without arguments the holder keeps its layout texts and no click listeners are set.
            arguments?.run {
                val args = AbsBuilder.Args(this)
                it.bindText(args.title, args.description1, args.description2)
                // Passes the current lambda by value; a callback set after this point is not seen
                // by the holder.
                it.bindActionOne(args.action1, action1Callback)
                it.bindActionTwo(args.action2, action2Callback)
                it.bindNegative(args.negative, negativeCallback)
            }
        }

    fun setAction1Callback(callback: (() -> Boolean)?) {
        action1Callback = callback
    }

    fun setAction2Callback(callback: (() -> Boolean)?) {
        action2Callback = callback
    }

    fun setNegativeCallback(callback: (() -> Boolean)?) {
        negativeCallback = callback
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }
}
