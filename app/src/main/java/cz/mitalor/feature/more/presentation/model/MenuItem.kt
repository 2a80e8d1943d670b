/*
 * Enumerates menu entries, each pairing a string resource for its label with a drawable resource
 * for its icon. Declaration order sets each constant's ordinal and the order of values().
 */
package cz.mitalor.feature.more.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import cz.mitalor.core.ui.R as Resources
import cz.mitalor.feature.more.R

enum class MenuItem(@StringRes val label: Int, @DrawableRes val icon: Int) {
    COUNTRY(R.string.other_menu_item_country, Resources.drawable.country),
    LANGUAGE(R.string.other_menu_item_language, Resources.drawable.language),
    DARK_MODE(R.string.other_menu_item_dark_mode, Resources.drawable.dark_mode),
    /**
     * Shares the dark_mode drawable with DARK_MODE, so the two entries show the same icon and
     * differ only by label.
     */
    THEME_FLAVOUR(R.string.other_menu_item_theme_flavour, Resources.drawable.dark_mode),
    PUSH_NOTIFICATIONS(R.string.other_menu_item_push_notifications, Resources.drawable.notifications),
    CARD_SECURITY(R.string.other_menu_item_card_security, Resources.drawable.khk_card_security),
    ABOUT(R.string.other_menu_item_about, Resources.drawable.arrow_up_right),
    SUPPORT(R.string.other_menu_item_support, Resources.drawable.icons8_headset),
    SUGGEST_A_DISCOUNT(R.string.other_menu_item_suggest_a_discount, Resources.drawable.icons8_add),
    RATE_US(R.string.other_menu_item_rate_us, Resources.drawable.rate_us),
    LOG_OUT(R.string.other_menu_item_log_out, Resources.drawable.logout_variant),
    LOG_IN(R.string.other_menu_item_log_in, Resources.drawable.baseline_account_circle),
    REGISTER(R.string.other_menu_item_register, Resources.drawable.plus),
}
