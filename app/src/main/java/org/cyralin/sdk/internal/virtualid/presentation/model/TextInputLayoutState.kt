/*
 * Maps each text input state to the resources used to color it. DEFAULT and FOCUSED carry
 * identical values. ERROR alone swaps in the error stroke color and the theme's colorError for the
 * title and text.
 */
package org.cyralin.sdk.internal.virtualid.presentation.model

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

import org.cyralin.sdk.R

/**
 * Only the stroke id is a color resource; the other three are theme attributes, resolved against a
 * theme before use.
 */
internal enum class TextInputLayoutState(
   @ColorRes val boxStrokeColorStateListId: Int,
   @AttrRes val endIconTintId: Int,
   @AttrRes val titleTextColorStateListId: Int,
   @AttrRes val textColorId: Int
) {
   DEFAULT(
      boxStrokeColorStateListId = R.color.isic_text_input_layout_box_stroke,
      titleTextColorStateListId = R.attr.isicTextInputTitle,
      endIconTintId = R.attr.isicTextInputClearIcon,
      textColorId = android.R.attr.textColor
   ),
   FOCUSED(
      boxStrokeColorStateListId = R.color.isic_text_input_layout_box_stroke,
      titleTextColorStateListId = R.attr.isicTextInputTitle,
      endIconTintId = R.attr.isicTextInputClearIcon,
      textColorId = android.R.attr.textColor
   ),
   /**
    * The end icon tint stays the same in every state, errors included.
    */
   ERROR(
      boxStrokeColorStateListId = R.color.isic_text_input_layout_box_stroke_error,
      titleTextColorStateListId = android.R.attr.colorError,
      endIconTintId = R.attr.isicTextInputClearIcon,
      textColorId = android.R.attr.colorError
   )
}
