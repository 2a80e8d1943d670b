/*
 * Switches an EditText's keyboard action between Send and Done, then restarts input so a keyboard
 * already on screen shows the new action.
 */
package com.cyralin.app.databinding

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.setActionSendOrDone(isSend: Boolean?) {
    val options = imeOptions
    val action = if (isSend == true) EditorInfo.IME_ACTION_SEND else EditorInfo.IME_ACTION_DONE
    if ((options and EditorInfo.IME_MASK_ACTION) != action) {
        // Clear only the action bits and keep the other IME flags before setting the new action; a
        // null isSend counts as Done.
        imeOptions = (options and EditorInfo.IME_MASK_ACTION.inv()) or action
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.restartInput(this)
    }
}
