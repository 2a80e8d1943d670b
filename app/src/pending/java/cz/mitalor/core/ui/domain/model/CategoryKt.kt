/*
 * Supplies per-category presentation: a theme color read from currentColors and a drawable
 * resource id for the icon. Both are exhaustive when expressions over the enum with no else
 * branch, so a new Category entry fails to compile until both map it.
 */
package cz.mitalor.core.ui.domain.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.currentColors
import cz.mitalor.core.ui.R

@Composable
fun Category.getColor(): Color = when (this) {
    Category.ACCOMMODATION -> currentColors.cat_accomodation
    Category.CULTURE -> currentColors.cat_culture
    Category.ENTERTAINMENT -> currentColors.cat_entertainment
    Category.FOOD_AND_DRINK -> currentColors.cat_food_and_drink
    Category.SERVICES -> currentColors.cat_services
    Category.SHOPPING -> currentColors.cat_shopping
    Category.SPORTS -> currentColors.cat_sports
    Category.STUDY -> currentColors.cat_study
    Category.TRAVEL -> currentColors.cat_travel
    Category.OTHERS -> currentColors.cat_others
}

/**
 * A plain function that can be called outside composition, returning an R.drawable id.
 */
fun Category.getIcon(): Int {
    return when (this) {
        Category.ACCOMMODATION -> R.drawable.ic_cat_accomodation
        Category.CULTURE -> R.drawable.ic_cat_culture
        Category.ENTERTAINMENT -> R.drawable.ic_cat_entertainment
        Category.FOOD_AND_DRINK -> R.drawable.ic_cat_food_and_drink
        Category.SERVICES -> R.drawable.ic_cat_services
        Category.SHOPPING -> R.drawable.ic_cat_shopping
        Category.SPORTS -> R.drawable.ic_cat_sports
        Category.STUDY -> R.drawable.ic_cat_study
        Category.TRAVEL -> R.drawable.ic_cat_travel
        Category.OTHERS -> R.drawable.ic_cat_others
    }
}
