package app.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cz.mitalor.app.R

/**
 * The items of the main screen's bottom bar, in their order: [tabKey] is the `tab` argument of the
 * main route, [destination] the tab it opens; the card item opens no tab but shows the card.
 */
enum class MainTab(val tabKey: String, val destination: Destination?, @StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    home("home", Destination.HOME, R.string.main_tab_home, R.drawable.main_tab_home),
    discounts("discounts", Destination.DISCOUNTS, R.string.main_tab_discounts, R.drawable.main_tab_discounts),
    card("card", null, R.string.main_tab_card, R.drawable.main_tab_card),
    vouchers("vouchers", Destination.VOUCHERS, R.string.main_tab_vouchers, R.drawable.main_tab_vouchers),
    more("more", Destination.MORE, R.string.main_tab_more, R.drawable.main_tab_more),
}
