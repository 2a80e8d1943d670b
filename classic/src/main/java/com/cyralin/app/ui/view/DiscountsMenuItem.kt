/*
 * Bottom navigation entry for discounts: menu id, title string and icon.
 */
package com.cyralin.app.ui.view

import nl.jool.isic.R

internal class DiscountsMenuItem : MenuItem(R.id.bottom_navigation_discounts, R.string.label_discounts_title, R.drawable.ic_tab_discounts)
