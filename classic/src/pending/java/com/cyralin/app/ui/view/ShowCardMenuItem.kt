package com.cyralin.app.ui.view

import nl.jool.isic.R

/**
 * Bottom-navigation entry for showing the card, titled with the authenticate label.
 */
internal class ShowCardMenuItem : MenuItem(
        id = R.id.bottom_navigation_show_card,
        titleResId = R.string.label_menu_authenticate,
        iconResId = R.drawable.ic_tab_show_card
)
