package org.cyralin.sdk.internal.virtualid.presentation.ui.ext

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.google.android.material.resources.MaterialAttributes

/** Resolves a theme color attr as an `@ColorInt` int. */
internal fun Context.resolveColor(@AttrRes attrRes: Int): Int {
    val typedValue = MaterialAttributes.resolveTypedValueOrThrow(this, attrRes, "Missing color")
    // The attr may point to a color resource or hold an inline color value, which is then in data.
    return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId)
    else typedValue.data
}

/** Resolves a theme color attr as a [ColorStateList]. */
internal fun Context.resolveColorStateList(@AttrRes attrRes: Int): ColorStateList =
    ColorStateList.valueOf(resolveColor(attrRes))
