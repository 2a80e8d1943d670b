package com.cyralin.app.ui.view

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * A tab of the home bottom navigation: menu id, title and icon.
 */
internal abstract class MenuItem(@IdRes val id: Int, @StringRes val titleRes: Int, @DrawableRes val iconRes: Int)
