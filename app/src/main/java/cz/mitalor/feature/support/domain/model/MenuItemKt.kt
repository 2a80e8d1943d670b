/*
 * Defines the fixed support menu, FAQ first and contact us second.
 */
@file:JvmName("MenuItemKt")

package cz.mitalor.feature.support.domain.model

import cz.mitalor.feature.support.R

/**
 * The ids are plain literals that identify entries apart from their localized labels.
 */
internal val menuItems = listOf(
    MenuItem(
        id = "faq",
        label = R.string.faq
    ),
    MenuItem(
        id = "contactus",
        label = R.string.contact_us
    )
)
