/*
 * Navigation destination body chosen by kind. Kind 0 looks up EMAIL_ID in the bundle taken from
 * the back-stack entry, decodes it and calls UiHelpers.showFinishedMessage with the content and
 * e-mail. Any other kind calls AppHelpers.hideSplashScreen instead.
 */
package app.login

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.ui.helpers.UiHelpers
import app.util.AppHelpers
import java.net.URLDecoder
import app.transition.f_2

class DeepLinkComposable(val content: () -> Unit, val kind: Int) : Function4<f_2, NavBackStackEntry, Composer?, Int, Unit> {
    override operator fun invoke(scope: f_2, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        when (kind) {
            0 -> {
                EmailIdParams.PARAMS
                val bundle = entry.a()
                // A missing bundle or key leaves the e-mail null, so decoding is skipped and null
                // is passed on.
                val text = if (bundle != null) bundle.getString("EMAIL_ID") else null
                // the e-mail travels URL-encoded in the route arguments
                val email = if (text != null) URLDecoder.decode(text, "utf-8") else null
                UiHelpers.showFinishedMessage(0, composer, content, email)
            }
            else -> AppHelpers.hideSplashScreen(content, composer, 0)
        }
    }
}
