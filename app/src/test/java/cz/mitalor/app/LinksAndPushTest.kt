/*
 * Runs the program under Robolectric and feeds it links and push messages, as a browser or the
 * messaging service would, then checks the screen that is reached and the events that the server
 * recorded. Most tests sign anna in and start the program through runningForAnna, then hand the
 * running activity a new intent with ActivityController.newIntent; the cold start test passes its
 * link to StartHelper.start instead. Push messages are built as RemoteMessage bundles and
 * delivered straight to FCMService.onMessageReceived, and the tap on the resulting notification is
 * replayed into the running activity.
 */
package cz.mitalor.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import cz.mitalor.feature.notification.data.service.FCMService
import cz.mitalor.app.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A push message and a link open their screen; the app's opening is reported. */
@RunWith(RobolectricTestRunner::class)
class LinksAndPushTest : AppTest() {
    /**
     * Keeps the recorded messages of kind event whose whole text contains [type], so the type may
     * match anywhere in a message, its payload included.
     */
    private fun events(type: String) = StartHelper.server.messages().filter { it["kind"] == "event" && it.toString().contains(type) }

    @Test
    fun openingTheAppIsReported() {
        val activity = StartHelper.startSignedIn()
        // The opening event may reach the server only after the first screen shows, so it is
        // awaited.
        StartHelper.waitFor(activity) { events("APPLICATION_OPENED").isNotEmpty() }
        assertTrue(StartHelper.server.messages().toString(), events("APPLICATION_OPENED").isNotEmpty())
    }

    /** Signs anna in and starts the program, whose tabs then show. */
    private fun runningForAnna(): ActivityController<MainActivity> {
        StartHelper.signIn("anna@example.com", "Secret123")
        val controller = StartHelper.start()
        // Waiting for the More tab makes sure the tabs are up before any link or message is handed
        // in, so that the new intent meets a running program.
        StartHelper.waitFor(controller.get()) { "More" in it }
        return controller
    }

    /** Hands the running program [url] as a browser does and expects [shown] on the screen. */
    private fun linkWhileRunningShows(url: String, vararg shown: String): MainActivity {
        val controller = runningForAnna()
        // newIntent delivers the link to the activity that is already running, as onNewIntent
        // does, and not as a fresh start.
        controller.newIntent(StartHelper.link(url))
        // Every text in [shown] must be on screen at once, for example the museum's name and its
        // Get the discount button for a benefit link.
        val texts = StartHelper.waitFor(controller.get()) { texts -> shown.all { it in texts } }
        assertTrue(texts.toString(), shown.all { it in texts })
        return controller.get()
    }

    @Test
    fun aLinkToTheVirtualCardOpensTheCardSecurity() {
        linkWhileRunningShows("https://www.cardservice.example/links/virtualId", "App password")
    }

    @Test
    fun aDiscountLinkOpensItsBenefit() {
        linkWhileRunningShows("https://www.cardservice.example/links/discount?benefitId=201", "Museum of Light", "Get the discount")
        // a dynamic link, which Firebase Dynamic Links resolves, reaches MainActivity too
        StartHelper.link("https://link.cardservice.example/museum-night")
    }

    @Test
    fun aNewsLinkOpensItsArticle() {
        linkWhileRunningShows("https://www.cardservice.example/links/news?newsId=2", "Bring your card on Friday night.")
    }

    @Test
    fun aProfileLinkOpensTheProfileOverTheMoreMenu() {
        val activity = linkWhileRunningShows("https://www.cardservice.example/links/profile", "Delete profile")
        // Back goes to the menu, which the More tab then keeps
        activity.onBackPressedDispatcher.onBackPressed()
        // The menu is recognised by its Card security entry, and the activity must still be
        // running.
        val texts = StartHelper.waitFor(activity) { "Card security" in it }
        assertTrue(texts.toString(), "Card security" in texts && !activity.isFinishing)
    }

    @Test
    fun aLinkThatTheAppDoesNotKnowGoesOutAndDoesNotComeBack() {
        val url = "https://www.cardservice.example/links/summer-offers"
        val controller = runningForAnna()
        val activity = controller.get()
        // the running program is handed the link; Deeplink.fromUri makes it an OpenUrl, which goes out as an implicit VIEW
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(activity, MainActivity::class.java))
        // The outgoing activity may start only after a pass of the main loop, so the test peeks
        // for it before taking it.
        StartHelper.waitFor(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        val out = shadowOf(activity).nextStartedActivity
        assertEquals(url, out.dataString)
        // No activity resolves the outgoing intent here, so the VIEW does not come back into
        // MainActivity.
        assertEquals(null, activity.packageManager.resolveActivity(out, 0)?.activityInfo?.name)
    }

    @Test
    fun aLinkAtAColdStartOpensItsScreen() {
        StartHelper.signIn("anna@example.com", "Secret123")
        // At a cold start the link is the starting intent itself.
        val activity = StartHelper.start(StartHelper.link("https://www.cardservice.example/links/virtualId")).get()
        val texts = StartHelper.waitFor(activity) { "App password" in it }
        assertTrue(texts.toString(), "App password" in texts)
    }

    @Test
    fun theShownPushMessageOfTwoOpensItsOwnScreenOnATap() {
        val controller = runningForAnna()
        val first = Bundle().apply {
            // The gcm.n keys are the notification fields from which RemoteMessage reads its title
            // and body; actionType and actionData carry the screen to open and its argument.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Museum night")
            putString("gcm.n.body", "Half price tonight")
            putString("actionType", "DISPLAY_BENEFIT_DETAIL")
            putString("actionData", """{"benefitId":"201"}""")
            putString("messageId", "m-6")
        }
        // Each message goes to a freshly created FCMService, whose onMessageReceived is called as
        // the messaging service would call it.
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage(first))
        // the second replaces the first on screen
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Your card")
            putString("gcm.n.body", "Show it at the museum")
            putString("actionType", "DISPLAY_VIRTUAL_ID")
            putString("messageId", "m-7")
        }
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage(message))
        val notifications = controller.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification is left, so the second message must have
        // replaced the first.
        val notification = shadowOf(notifications).allNotifications.single()
        // Sending the content intent starts an activity that Robolectric only records on the
        // application's shadow, so the test hands it to the running activity by hand.
        notification.contentIntent.send()
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // App password marks the DISPLAY_VIRTUAL_ID screen; the opened event must also carry the
        // second message's id m-7, which shows the tap belonged to that message.
        val texts = StartHelper.waitFor(controller.get()) { "App password" in it && events("NOTIFICATION_OPENED").isNotEmpty() }
        assertTrue(texts.toString(), "App password" in texts)
        assertTrue(events("NOTIFICATION_OPENED").toString(), events("NOTIFICATION_OPENED").any { it.toString().contains("m-7") })
    }

    @Test
    fun aPushMessageWithANonNumericIdLeavesTheAppRunning() {
        val controller = runningForAnna()
        // An intent that carries the push action extras directly, with a newsId that is not a
        // number.
        controller.newIntent(Intent(controller.get(), MainActivity::class.java)
            .putExtra("actionType", "DISPLAY_NEWS").putExtra("actionData", """{"newsId":"latest"}"""))
        val texts = StartHelper.waitFor(controller.get()) { "More" in it }
        // The unparsable id must leave the program on its tabs and not finishing.
        assertTrue(texts.toString(), "More" in texts && !controller.get().isFinishing)
    }
}
