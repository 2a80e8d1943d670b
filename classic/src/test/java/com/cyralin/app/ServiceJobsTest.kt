/*
 * Covers work outside the screens' usual flow: logout, version checks, push messages and tokens,
 * deep and dynamic links, the card image worker, the data deprecation job, cached categories and
 * the refresh of an expired access token. Services the program only asks to start are run by hand.
 * runStartedService builds the last requested one from its recorded intent, and handleWork calls a
 * job service's work method by reflection. Effects are checked on screen, in dialogs,
 * notifications, files and preferences, and in the messages StartHelper.server recorded. The
 * Config qualifiers give every test a tall, narrow screen.
 */
package com.cyralin.app

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.app.job.JobScheduler
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.cyralin.app.StartHelper.click
import com.cyralin.app.StartHelper.follow
import com.cyralin.app.StartHelper.texts
import com.cyralin.app.StartHelper.waitUntil
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.notifications.NotificationMessagingService
import com.cyralin.app.network.auth.repository.AuthTokenRepository
import com.cyralin.app.services.AppVersionService
import com.cyralin.app.services.CategoriesCacheService
import com.cyralin.app.services.DataDeprecationService
import com.cyralin.app.services.LogoutService
import com.cyralin.app.ui.CouponDetailsActivity
import com.cyralin.app.ui.DiscountDetailsActivity
import com.cyralin.app.ui.FavoriteActivity
import com.cyralin.app.ui.FilterActivity
import com.cyralin.app.ui.SplashActivity
import com.cyralin.app.ui.WalkThroughActivity
import com.cyralin.app.ui.view.HomeBottomNavigationView
import com.cyralin.app.ui.WelcomeActivity
import com.cyralin.app.util.WorkManagerHelper
import com.google.firebase.messaging.RemoteMessage
import nl.jool.isic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import javax.inject.Provider

/** Log out, updates, push messages, deep links and the background work, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class ServiceJobsTest {
    private val application get() = RuntimeEnvironment.getApplication()

    /** Runs the service of [type] that the program started last, as the system would. */
    private fun <T : Service> runStartedService(type: Class<T>): T {
        // last throws if the program never asked for this service. Among several requests, the
        // latest matching class name wins.
        val intent = shadowOf(application).allStartedServices.last { it.component?.className == type.name }
        // Robolectric records started services without running them. This creates the service and
        // delivers the intent to onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    /**
     * The cast fails if no dialog was shown or the latest one is not an appcompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun logOutEndsTheSessionAndReturnsToWelcome() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        home.findViewById<DrawerLayout>(R.id.view_drawer).openDrawer(home.findViewById<View>(R.id.navigation_view), false)
        click(home, "Log out")
        // Logging out asks for confirmation first, and only the positive button leads on to
        // welcome.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val welcome = follow(home, WelcomeActivity::class.java)
        // The logout call to the server lives in LogoutService, which is only requested. Running
        // it here is what produces the "logout" message awaited next.
        runStartedService(LogoutService::class.java)
        waitUntil { StartHelper.server.messages().any { it["kind"] == "logout" } }
        assertEquals("anna@example.com", StartHelper.server.messages().first { it["kind"] == "logout" }["user"])
        assertTrue(texts(welcome).toString(), welcome.getString(R.string.label_get_started_as_guest) in texts(welcome))
    }

    @Test
    fun mandatoryUpdateHoldsTheAppAndOpensTheStore() {
        // The second argument marks the release as one that must be installed. The
        // recommended-update test passes false instead.
        StartHelper.server.release("6.2.0.0", true)
        val welcome = StartHelper.welcome()
        runStartedService(AppVersionService::class.java)
        waitUntil { "Update required" in StartHelper.dialogTexts() }
        val dialog = latestDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button opens the store page of the program's package through the market
        // scheme. The dialog stays showing afterwards, so the program stays held.
        assertEquals("market://details?id=nl.jool.isic", shadowOf(welcome).nextStartedActivity.dataString)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun recommendedUpdateCanBePutOff() {
        StartHelper.server.release("6.2.0.0", false)
        StartHelper.welcome()
        runStartedService(AppVersionService::class.java)
        waitUntil { "Update available" in StartHelper.dialogTexts() }
        val dialog = latestDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button dismisses the dialog, and idle lets that dismissal finish before
        // isShowing is read.
        StartHelper.idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun pushMessageShowsItsNotificationThatOpensTheDiscount() {
        StartHelper.home()
        // The bundle holds the keys RemoteMessage reads for title and body, plus the program's own
        // keys MessageType, BenefitID and CampaignID.
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Museum night")
            putString("gcm.notification.body", "Half-price entry all week")
            putString("MessageType", "benefit")
            putString("BenefitID", "201")
            putString("CampaignID", "museum-night")
        }
        // The messaging service is created directly and handed the message, with no Firebase
        // delivery involved.
        Robolectric.buildService(NotificationMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))
        // single requires exactly one posted notification.
        val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Museum night", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Half-price entry all week", notification.extras.getString(Notification.EXTRA_TEXT))
        // The notification's content intent is a PendingIntent. Robolectric keeps the intent
        // inside it, which starts the details of benefit 201 here.
        val details = Robolectric.buildActivity(DiscountDetailsActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        waitUntil { "50% off the full ticket price." in texts(details) }
        assertTrue(texts(details).toString(), "Half-price entry" in texts(details))
        // Opening the discount from the message reports an event carrying the campaign id.
        waitUntil { StartHelper.server.messages().any { it["kind"] == "message-event" } }
        assertEquals("museum-night", StartHelper.server.messages().first { it["kind"] == "message-event" }["campaignId"])
    }

    @Test
    fun tapOnANotificationThatTheSystemShowedOpensItsDiscount() {
        StartHelper.home()
        // with the program in the background the system shows the message and starts the launcher with its data
        val tap = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(application, SplashActivity::class.java.name)
            .putExtra("MessageType", "benefit").putExtra("BenefitID", "201").putExtra("CampaignID", "museum-night")
        // SplashActivity reads the message extras and forwards to the discount details instead of
        // its usual start.
        val details = follow(Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get(), DiscountDetailsActivity::class.java)
        waitUntil { "50% off the full ticket price." in texts(details) }
        waitUntil { StartHelper.server.messages().any { it["kind"] == "message-event" } }
        assertEquals("museum-night", StartHelper.server.messages().first { it["kind"] == "message-event" }["campaignId"])
    }

    @Test
    fun newPushTokenRegistersTheDevice() {
        StartHelper.start(WalkThroughActivity::class.java)
        // onNewToken is called directly, and the program must send the token to the server as
        // deviceToken.
        Robolectric.buildService(NotificationMessagingService::class.java).create().get().onNewToken("device-7")
        waitUntil { StartHelper.server.messages().any { it["kind"] == "device" } }
        assertEquals("device-7", StartHelper.server.messages().first { it["kind"] == "device" }["deviceToken"])
    }

    @Test
    fun linkToALimitedOfferOpensIt() {
        StartHelper.home("anna@example.com", "Secret123")
        // The MessageType, BenefitID and GeoID query parameters select the coupon for benefit 102.
        val offer = StartHelper.openLink("https://www.studentcard.example/nl/limitedoffer?MessageType=limitedoffer&BenefitID=102&GeoID=203", CouponDetailsActivity::class.java)
        waitUntil { "Use code" in texts(offer) }
        assertTrue(texts(offer).toString(), texts(offer).containsAll(listOf("Free cookie with any coffee", "One cookie per visit, voucher needed.", "Use code")))
        // a dynamic link is the launcher's too
        val dynamic = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.studentcard.example/?link=https%3A%2F%2Fwww.studentcard.example%2Fbenefit"))
        // resolveActivity with CATEGORY_BROWSABLE checks that the manifest routes the dynamic link
        // host to SplashActivity. The !! fails the test when nothing resolves.
        assertEquals(SplashActivity::class.java.name, application.packageManager.resolveActivity(dynamic.addCategory(Intent.CATEGORY_BROWSABLE), 0)!!.activityInfo.name)
    }

    @Test
    fun cardImageWorkerDownloadsTheImagesOfAReadOnlyCard() {
        StartHelper.home("anna@example.com", "Secret123")
        // the host's test driver takes the program's own configuration (its worker factory) and the work the start queued
        WorkManagerTestInitHelper.initializeTestWorkManager(application, WorkManager.getInstance(application).configuration)
        WorkManagerHelper.enqueueCardImagesCheck(application)
        val workManager = WorkManager.getInstance(application)
        // The check is queued under this unique name. single fails if the name holds no work or
        // several works.
        val id = workManager.getWorkInfosForUniqueWork("CheckCardImagesWorker").get().single().id
        // Marking both the initial and the period delay as met runs the periodic worker now
        // instead of after its delay.
        WorkManagerTestInitHelper.getTestDriver(application)!!.apply {
            setInitialDelayMet(id)
            setPeriodDelayMet(id)
        }
        val preferences = GeneralPreferenceHelper(application as ISICApplication)
        // A non-null last download date means the worker ran to its end and stored the time.
        waitUntil { preferences.cardImagesLastDownloadDate != null }
        assertTrue(preferences.cardImagesLastDownloadDate != null)
    }

    @Test
    fun dataDeprecationClearsTheCardImagesOfAnOlderVersion() {
        // the card images an older version left in the cache
        val old = listOf("front_card.jpg", "back_card.jpg", "barcode_card.jpg").map { File(application.cacheDir, it).apply { writeText("old") } }
        StartHelper.start(WalkThroughActivity::class.java)
        // the system runs the job that the start queued
        assertTrue(shadowOf(application.getSystemService(JobScheduler::class.java)).getPendingJob(R.id.data_deprecation_service) != null)
        handleWork(Robolectric.buildService(DataDeprecationService::class.java).create().get())
        assertTrue(old.none { it.exists() })
    }

    @Test
    fun categoriesCachedFromHomeAreOfferedWithoutTheBackEnd() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        runStartedService(CategoriesCacheService::class.java)
        // Gives the categories service time to store what it fetched before the server is stopped.
        StartHelper.pause(1000)
        // the back end is out of reach
        StartHelper.server.stop()
        // Switching to the discounts tab puts the filter item into the menu. With the server
        // stopped, the categories can come only from the cache.
        home.findViewById<HomeBottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_navigation_discounts
        StartHelper.idle()
        shadowOf(home).clickMenuItem(R.id.menu_filter)
        val filter = follow(home, FilterActivity::class.java)
        waitUntil { "Accommodation" in texts(filter) }
        assertTrue(texts(filter).toString(), "Accommodation" in texts(filter))
    }

    @Test
    fun expiredUserTokenIsRefreshedForTheNextRequest() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        val component = ISICApplication.getComponent(application)
        // Reads the component's private provider field by reflection to get the repository the
        // program itself uses. This depends on that field's exact name.
        val tokens = (component.javaClass.getDeclaredField("provideAuthTokenRepositoryProvider").apply { isAccessible = true }
            .get(component) as Provider<*>).get() as AuthTokenRepository
        val token = tokens.loadAccessToken()!!
        // an hour later: the token has expired
        tokens.saveAccessToken(token.copy(expiresIn = System.currentTimeMillis() - 1000))
        home.findViewById<HomeBottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_navigation_favorites
        val favorites = follow(home, FavoriteActivity::class.java)
        waitUntil { "10% off all drinks" in texts(favorites) }
        assertTrue(texts(favorites).toString(), "10% off all drinks" in texts(favorites))
        // The token string stays the same, so the refresh shows only in the expiry, which must lie
        // in the future again.
        assertEquals(token.token, tokens.loadAccessToken()!!.token)
        assertTrue(tokens.loadAccessToken()!!.expiresIn > System.currentTimeMillis())
    }

    /** Hands the job's work to a JobIntentService as its job engine does. */
    private fun handleWork(service: Service) {
        // onHandleWork is not public, so it is reached by reflection. An empty Intent is passed
        // because the job here carries no data.
        service.javaClass.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())
    }

    @Test
    fun linkWithAParameterWithoutValueOpensItsOffer() {
        StartHelper.home("anna@example.com", "Secret123")
        // The trailing "shared" has no value, and the link must still open its offer.
        val offer = StartHelper.openLink("https://www.studentcard.example/nl/limitedoffer?MessageType=limitedoffer&BenefitID=102&GeoID=203&shared", CouponDetailsActivity::class.java)
        waitUntil { "Use code" in texts(offer) }
        assertTrue(texts(offer).toString(), "Free cookie with any coffee" in texts(offer))
    }
}
