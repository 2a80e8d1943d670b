package app.main

import android.content.Intent
import android.net.Uri
import cz.mitalor.app.presentation.MainActivity
import cz.mitalor.core.common.domain.model.Deeplink

/**
 * Picks one deeplink, preferring the link in the callback data over the launching intent's data.
 */
class DeeplinkIntentHandler(
    private val intent: Intent?,
    private val activity: MainActivity
) : (V5.b_2?) -> Unit {
    override fun invoke(data: V5.b_2?) {
        val deeplinkFromFirebase = data?.let {
            Deeplink.fromUri(it.a?.d?.let { uri -> Uri.parse(uri) })
        }

        // The intent's data is used only when the callback data is null or yields no deeplink.
        val deeplink = deeplinkFromFirebase ?: intent?.data?.let { Deeplink.fromUri(it) }

        if (deeplink != null) {
            activity.getViewModel().handleDeeplink(deeplink)
        }
    }
}
