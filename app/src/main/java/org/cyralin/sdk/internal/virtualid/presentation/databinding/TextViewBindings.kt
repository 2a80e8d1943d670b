/*
 * Two adapters bind a string resource id to android:text, one for Int and one for Int?, and both
 * show empty text for id 0.
 */
package org.cyralin.sdk.internal.virtualid.presentation.databinding

import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["android:text"], requireAll = false)
internal fun TextView.setTextResource(resourceId: Int) {
   if (resourceId == 0) {
      text = ""
   } else {
      setText(resourceId)
   }
}

@BindingAdapter(value = ["android:text"], requireAll = false)
internal fun TextView.setNullableTextResource(resId: Int?) {
   // A null resId also gives empty text.
   text = if (resId == null || resId == 0) "" else context.getString(resId)
}
