/*
 * Wraps the menu's filter item and switches its icon between the active and inactive drawables.
 * The menu must contain R.id.menu_filter, because findItem returns null otherwise.
 */
package com.cyralin.app.ui.view;

import android.view.Menu;
import android.view.MenuItem;

import nl.jool.isic.R;

public final class FilterMenuItem {
    private final MenuItem menuItem;

    public FilterMenuItem(Menu menu) {
        menuItem = menu.findItem(R.id.menu_filter);
    }

    public void setFilterActive(boolean active) {
        menuItem.setIcon(active ? R.drawable.ic_menu_filter_active : R.drawable.ic_menu_filter_inactive);
    }
}
