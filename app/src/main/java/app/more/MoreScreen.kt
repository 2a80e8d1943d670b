package app.more

import androidx.compose.runtime.Composable
import app.event.Event
import app.util.MoreNavHost
import navigation.DeepLink

/**
 * The More tab: its own navigation host, opening what [deepLink] asks for (the profile, the card);
 * what belongs to the discounts tab opens there ([openDiscounts]).
 */
@Composable
fun MoreScreen(deepLink: DeepLink?, openDiscounts: (Event<*>) -> Unit) {
    MoreNavHost(deepLink, openDiscounts)
}
