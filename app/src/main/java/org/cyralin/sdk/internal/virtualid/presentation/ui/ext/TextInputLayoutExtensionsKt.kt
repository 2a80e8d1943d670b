/*
 * Restyles a TextInputLayout from a TextInputLayoutState: the stroke color uses a resource id,
 * while icon, hint and text colors are resolved as theme attributes.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.ext

import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import org.cyralin.sdk.internal.virtualid.presentation.model.TextInputLayoutState

/** Applies the colors of a [TextInputLayoutState] to this layout (and its inner EditText). */
internal fun TextInputLayout.applyState(state: TextInputLayoutState) {
    // A null result leaves the current stroke colors unchanged.
    ContextCompat.getColorStateList(context, state.boxStrokeColorStateListId)?.let {
        setBoxStrokeColorStateList(it)
    }
    endIconDrawable?.setTint(context.resolveColor(state.endIconTintId))
    // The hint gets one color for every state, because resolveColorStateList wraps a single color.
    defaultHintTextColor = context.resolveColorStateList(state.titleTextColorStateListId)
    editText?.setTextColor(context.resolveColor(state.textColorId))
}
