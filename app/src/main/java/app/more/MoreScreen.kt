package app.more

import androidx.compose.runtime.Composable
import app.util.MoreNavHost
import navigation.DeepLink

/**
 * The More tab: its own navigation host, opening what [deepLink] asks for (the profile, the card).
 */
@Composable
fun MoreScreen(deepLink: DeepLink?) {
    MoreNavHost(deepLink)
}
