/*
 * Bottom navigation entry for favorites: menu id, title string and icon.
 */
package com.cyralin.app.ui.view

import nl.jool.isic.R

internal class FavoriteMenuItem : MenuItem(R.id.bottom_navigation_favorites, R.string.label_menu_favourites, R.drawable.ic_tab_favourites)
