/*
 * Runs a bound action when the keyboard's Next or Done action fires on an EditText.
 */
package org.cyralin.sdk.internal.virtualid.presentation.databinding

import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.databinding.BindingAdapter

@BindingAdapter("onEditorAction")
internal fun EditText.bindOnEditorAction(action: (() -> Unit)?) {
   // A null action returns early and leaves any existing listener in place.
   action ?: return
   setOnEditorActionListener { _, actionId, _ ->
      when (actionId and EditorInfo.IME_MASK_ACTION) {
         EditorInfo.IME_ACTION_NEXT -> true.apply { action() }
         EditorInfo.IME_ACTION_DONE -> true.apply { action() }
         else -> false
      }
   }
}
