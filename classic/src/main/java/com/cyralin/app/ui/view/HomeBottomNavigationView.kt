/*
 * Bottom navigation whose menu is rebuilt from an ordered list of tab descriptors. An optional
 * news tab can be inserted or removed at position 1.
 */
package com.cyralin.app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyralin.app.extensions.disableShiftMode

class HomeBottomNavigationView(context: Context, attrs: AttributeSet?)
    : BottomNavigationView(context, attrs) {

    private val menuItems: ArrayList<MenuItem> = arrayListOf(DiscountsMenuItem(), ShowCardMenuItem(), FavoriteMenuItem())

    init {
        rebuildMenu()
    }

    private fun rebuildMenu() {
        // Only counts are compared. Adding news turns [Discounts, ShowCard, Favorite] into four
        // items against a three-item menu, which forces a rebuild; a repeated add changes nothing
        // and returns here.
        if (menuItems.size == menu.size()) return

        menu.clear()
        menuItems.forEach { menuItem ->
            val item: android.view.MenuItem = menu.add(0, menuItem.id, 0, context.getString(menuItem.titleRes))
            item.icon = ContextCompat.getDrawable(context, menuItem.iconRes)
        }
        disableShiftMode()
    }

    private fun removeNewsTab() {
        // A size above three means the news tab sits at index 1.
        if (menuItems.size > 3) menuItems.removeAt(1)
        rebuildMenu()
    }

    private fun addNewsTab() {
        if (menuItems.size == 3) menuItems.add(1, NewsMenuItem())
        rebuildMenu()
    }

    fun setNewsTabVisible(visible: Boolean) {
        if (visible) addNewsTab()
        else removeNewsTab()
    }
}
