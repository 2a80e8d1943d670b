/*
 * Maps the parent category ids used by markers to their pin drawables, one enum entry per known
 * id.
 */
package com.cyralin.app.ui.fragments.map.entities

import nl.jool.isic.R

enum class PinCategory(val categoryId: Int, val icon: Int) {
    ACCOMMODATION(2, R.drawable.ic_pin_accommodation),
    CULTURE(4, R.drawable.ic_pin_culture),
    ENTERTAINMENT(3, R.drawable.ic_pin_entertainment),
    FOOD_AND_DRINK(6, R.drawable.ic_pin_food_drink),
    SERVICE(11, R.drawable.ic_pin_service),
    SHOPPING(18, R.drawable.ic_pin_shopping),
    SPORT(5, R.drawable.ic_pin_sport),
    STUDY(16, R.drawable.ic_pin_study),
    TRAVEL(17, R.drawable.ic_pin_travel),
    OTHER(8, R.drawable.ic_pin_other)

    ;

    companion object {
        /**
         * Searches all entries in order and returns null for an id with no entry, such as the
         * fallback 0.
         */
        fun valueOf(categoryId: Int) = PinCategory.values().find { it.categoryId == categoryId }
    }
}
