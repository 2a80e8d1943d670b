/*
 * Turns a pending Firebase dynamic link, or else the launching intent's data, into a Deeplink and
 * hands it to the activity's view model.
 */
package app.main

import android.content.Intent
import android.net.Uri
import cz.mitalor.app.presentation.MainActivity
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import cz.mitalor.core.common.domain.model.Deeplink

class DeeplinkIntentHandler(
    private val intent: Intent?,
    private val activity: MainActivity
) : (PendingDynamicLinkData?) -> Unit {
    override fun invoke(data: PendingDynamicLinkData?) {
        val deeplinkFromFirebase = data?.let {
            Deeplink.fromUri(it.link)
        }

        // The intent URI is read only when the dynamic link produced no Deeplink.
        val deeplink = deeplinkFromFirebase ?: intent?.data?.let { Deeplink.fromUri(it) }

        // If neither source yields one, nothing is sent.
        if (deeplink != null) {
            activity.viewModel.handleDeeplink(deeplink)
        }
    }
}
