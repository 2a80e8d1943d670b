/*
 * View helpers for the bottom navigation shift mode, ripple backgrounds, padding, single-click
 * listeners and visibility toggles.
 */
@file:JvmName("ViewExtsKt")

package com.cyralin.app.extensions

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyralin.app.ui.view.OnSingleClickListener
import nl.jool.isic.R
import timber.log.Timber

fun ViewGroup.firstChild(): View
        = getChildAt(0)

fun BottomNavigationView.disableShiftMode() {
    // This assumes the first child is a BottomNavigationMenuView; any other child makes the cast
    // throw.
    val menuView = this.firstChild() as BottomNavigationMenuView
    try {
        // The private field is set through reflection. Only a missing field or denied access is
        // caught and logged, so the method returns without throwing in those two cases.
        val shiftMode = menuView::class.java.getDeclaredField("mShiftingMode").apply {
            isAccessible = true
            setBoolean(menuView, false)
            isAccessible = false
        }

        // Every child must be a BottomNavigationItemView with non-null itemData, otherwise the
        // cast or the !! throws.
        for (i in 0 until menuView.childCount) {
            val item = menuView.getChildAt(i) as BottomNavigationItemView
            item.setShifting(false)
            // re-apply the item's own checked state
            item.setChecked(item.itemData!!.isChecked)
        }
    } catch (e: NoSuchFieldException) {
        Timber.e("Unable to get shift mode field")
    } catch (e: IllegalAccessException) {
        Timber.e("Unable to change value of shift mode")
    }

}

/**
 * Ripple effect when clicked
 */

fun View.enableRippleEffect() {
    // Resolves the theme's selectableItemBackground to a resource id, with 0 if it is absent. The
    // TypedArray is recycled after it is read.
    context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground)).also {
        setBackgroundResource(it.getResourceId(0, 0))
        it.recycle()
    }
}

/**
 * Set or remove padding
 */

fun View.removePadding() = applyPadding()

/**
 * All sides default to 0, which is how removePadding clears every side.
 */
fun View.applyPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) = setPadding(left, top, right, bottom)

fun View.setHorizontalPadding(padding: Int) = setPadding(padding, paddingTop, padding, paddingBottom)

/**
 * Sets top and bottom to the same value and keeps the current left and right padding.
 */
fun View.setVerticalPadding(padding: Int) = setPadding(paddingLeft, padding, paddingRight, padding)

/**
 * Listeners
 */

fun View.setOnSingleClickListener(action: (View) -> Unit) = setOnClickListener(OnSingleClickListener(action))

/**
 * Visible states
 */

fun View.visible() { visibility = View.VISIBLE }

fun View.gone() { visibility = View.GONE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.isVisible(): Boolean
        = visibility == View.VISIBLE
