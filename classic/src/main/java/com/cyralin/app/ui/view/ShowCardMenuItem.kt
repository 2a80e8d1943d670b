/*
 * Bottom-navigation entry for the show-card tab, binding its id, title and icon.
 */
package com.cyralin.app.ui.view

import nl.jool.isic.R

internal class ShowCardMenuItem : MenuItem(
        id = R.id.bottom_navigation_show_card,
        titleRes = R.string.label_menu_authenticate,
        iconRes = R.drawable.ic_tab_show_card
)
