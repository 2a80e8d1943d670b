/*
 * Shows a LinearLayout for true; false or null makes it INVISIBLE, so it keeps its layout space.
 */
package org.cyralin.sdk.internal.virtualid.presentation.databinding

import android.view.View
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

@BindingAdapter("onVisibleAnimated")
internal fun LinearLayout.setVisible(value: Boolean?) {
   visibility = if (value == true) View.VISIBLE else View.INVISIBLE
}
