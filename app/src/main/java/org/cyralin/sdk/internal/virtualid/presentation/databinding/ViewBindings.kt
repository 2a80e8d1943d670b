/*
 * Shows the view for true; false or null sets GONE, removing it from layout.
 */
package org.cyralin.sdk.internal.virtualid.presentation.databinding

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("onVisible")
internal fun View.setVisibleOrGone(value: Boolean?) {
   visibility = if (value == true) View.VISIBLE else View.GONE
}
