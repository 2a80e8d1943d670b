/*
 * Tests the SDK's discounts screen under Robolectric with a plain Application. A host
 * ComponentActivity calls the suspending launchDiscountsScreen, which starts
 * IsicDiscountsActivity. That activity is then built from the recorded intent, and its WebView's
 * last loaded URL is read as a file. The page must carry the client name, access token, location
 * and locale as widget attributes, load the widget script, and embed the theme's primary colour.
 * After the activity is recreated, the page must still exist.
 */
package org.cyralin.sdk

import android.app.Application
import android.webkit.WebView
import androidx.activity.ComponentActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.cyralin.sdk.SdkStandIn.waitFor
import org.cyralin.sdk.discount.IsicDiscountsSdk
import org.cyralin.sdk.discount.model.ClientCredentials
import org.cyralin.sdk.discount.model.Theme
import org.cyralin.sdk.discount.model.UiConfig
import org.cyralin.sdk.internal.discount.presentation.ui.activity.IsicDiscountsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IsicDiscountsSdkTest {

    @Test
    fun theDiscountsScreenShowsTheWidgetPageForTheClientInItsTheme() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Launches once per call on the same host and returns the loaded page text, so the page
        // can be compared with and without a location.
        fun page(defaultLocation: String?): String {
            // The coroutine is dispatched to the main looper, so it only runs while waitFor idles
            // that looper.
            val call = CoroutineScope(Dispatchers.Main).launch {
                IsicDiscountsSdk.launchDiscountsScreen(
                    host, ClientCredentials("sdk-client", "sdk-secret"), uiConfig = UiConfig(Theme.itic, "cs"), defaultLocation = defaultLocation,
                )
            }
            waitFor("the discounts screen to be started") { call.isCompleted }

            // nextStartedActivity removes the intent it returns, so the second call to page sees
            // its own launch rather than the first one.
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(IsicDiscountsActivity::class.java.name, intent.component!!.className)
            val screen = Robolectric.buildActivity(IsicDiscountsActivity::class.java, intent).setup().get()
            // The loaded URL is opened as a plain file path and read whole.
            return File(shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadedUrl).readText()
        }

        val page = page("Praha")
        // The attributes must appear in this exact order with single spaces: access-token,
        // application-name, default-location, locale.
        listOf("access-token=\"sdk-secret\" application-name=\"sdk-client\" default-location=\"Praha\" locale=\"cs\"",
            "discounts/discounts-widget.min.js", "\"primary\":\"#00897B\"").forEach { assertTrue(it, page.contains(it)) }
        // Without a location the attributes stand apart all the same
        assertTrue(page(null).contains("application-name=\"sdk-client\" locale=\"cs\""))
    }

    @Test
    fun theWidgetPageStaysWhenTheScreenIsRecreated() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val call = CoroutineScope(Dispatchers.Main).launch {
            IsicDiscountsSdk.launchDiscountsScreen(host, ClientCredentials("sdk-client", "sdk-secret"), uiConfig = UiConfig(Theme.itic, "cs"))
        }
        waitFor("the discounts screen to be started") { call.isCompleted }
        // The controller is kept, rather than the activity, so that recreate can be called on it.
        val screen = Robolectric.buildActivity(IsicDiscountsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // a turn of the device recreates the screen, which loads the same page again
        screen.recreate()
        // After recreate, get returns the new activity, whose WebView is read here.
        val page = File(shadowOf(screen.get().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // The file must still exist, so destroying the old activity did not delete the page the
        // new one loads.
        assertTrue(page.path, page.exists() && page.readText().contains("application-name=\"sdk-client\""))
    }
}
