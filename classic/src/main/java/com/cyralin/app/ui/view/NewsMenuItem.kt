/*
 * Optional news feed entry, inserted at index 1 by HomeBottomNavigationView.
 */
package com.cyralin.app.ui.view

import nl.jool.isic.R

internal class NewsMenuItem : MenuItem(R.id.bottom_navigation_news_feed, R.string.label_menu_news_feed, R.drawable.ic_tab_news_feed)
