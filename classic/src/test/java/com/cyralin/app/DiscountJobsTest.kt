/*
 * Exercises the discount screens under Robolectric: the home list of a chosen city and its paging,
 * the drawer, search, filters, details, media, online codes, favourites, feedback and the map.
 * Most tests start from StartHelper.home, as a guest or signed in, then tap by visible text,
 * follow to the next screen and wait for loaded text before asserting. Map tests read pins from
 * MapHost and tap them directly. After each test the main looper runs its queued tasks. Two tests
 * rebuild a screen from its saved Bundle to check it still works when made again.
 */
package com.cyralin.app

import android.app.Activity
import android.app.job.JobScheduler
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyralin.app.adapter.DiscountAdapter
import com.cyralin.app.StartHelper.click
import com.cyralin.app.StartHelper.follow
import com.cyralin.app.StartHelper.returnResult
import com.cyralin.app.StartHelper.texts
import com.cyralin.app.StartHelper.waitUntil
import com.cyralin.app.ui.DiscountDetailsActivity
import com.cyralin.app.ui.DiscountDetailsMapActivity
import com.cyralin.app.ui.DiscountListActivity
import com.cyralin.app.ui.DiscountMapActivity
import com.cyralin.app.ui.DiscountFeedbackActivity
import com.cyralin.app.ui.DiscountLocationListActivity
import com.cyralin.app.ui.FavoriteActivity
import com.cyralin.app.ui.FilterActivity
import com.cyralin.app.ui.HomeActivity
import com.cyralin.app.ui.LoginActivity
import com.cyralin.app.ui.MediaViewerActivity
import com.cyralin.app.ui.OnlineDiscountUseActivity
import com.cyralin.app.ui.SearchDiscountAndLocationActivity
import com.cyralin.app.network.FavoriteSyncService
import com.cyralin.app.ui.view.HomeBottomNavigationView
import com.cyralin.app.ui.view.SearchView
import maphost.MapHost
import nl.jool.isic.R
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber
import java.util.concurrent.ConcurrentLinkedQueue

/** The discounts of a chosen place, against the back end's stand-in, on a tall phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class DiscountJobsTest {
    /**
     * Puts the full text list in the failure message, so a missing string can be told from one
     * worded differently.
     */
    private fun assertShown(activity: Activity, vararg shown: String) =
        assertTrue(texts(activity).toString(), texts(activity).containsAll(shown.toList()))

    /** The frames the screens asked for are drawn before the test ends, not in the next test's start. */
    @After
    fun drawPendingFrames() = shadowOf(Looper.getMainLooper()).runToEndOfTasks()

    /** Taps a discount of the list on [from] and waits for its details. */
    private fun details(from: Activity, summary: String): DiscountDetailsActivity {
        // The wait is for the summary on the new screen, because its details load after it starts.
        // Callers can then read or tap at once.
        click(from, summary)
        return follow(from, DiscountDetailsActivity::class.java).also { waitUntil { summary in texts(it) } }
    }

    @Test
    fun homeListsTheDiscountsOfTheChosenPlace() {
        // With no account or city given, home shows Prague and its four discounts. A discount
        // listed elsewhere must not appear.
        val home = StartHelper.home()
        assertShown(home, "Prague", "4 discounts", "10% off all drinks", "Cafe Lumen", "Half-price entry")
        assertTrue("20% off dorm beds" !in texts(home))
    }

    /** The screen made again from its saved state, as after the process was ended in the background. */
    private fun <T : Activity> rebuiltFromSavedState(activity: T): T {
        // The Bundle is filled as the system does before ending the process. The new activity is
        // built from the same intent and set up with that state only.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get()
    }

    /** The rows of the discount list on [activity]. */
    private fun rows(activity: Activity) = (activity.findViewById<RecyclerView>(R.id.benefitList).adapter as DiscountAdapter).items2.map { it.benefitSummary }

    @Test
    fun homeListsTheNextPageUnderTheFirstAndKeepsItsRowsOnResume() {
        // Berlin has 12 discounts. Scrolling to the last row shown asks for more, and the wait
        // lasts until all 12 are in the adapter.
        val home = StartHelper.home(city = "Berlin")
        assertShown(home, "Berlin", "12 discounts")
        val list = home.findViewById<RecyclerView>(R.id.benefitList)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { rows(home).size >= 12 }
        val all = rows(home)
        // Twelve distinct summaries shows no row came twice, and a size of 12 shows nothing beyond
        // the total was added.
        assertEquals(all.toString(), 12, all.distinct().size)
        assertEquals(12, all.size)
        // After pause and resume the rows must be the same list in the same order. The one-second
        // pause gives any reload time to happen before the comparison.
        StartHelper.pauseAndResume(home)
        StartHelper.pause(1000)
        assertEquals(all, rows(home))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun guestDrawerOffersLogInAndOpensTheScreens() {
        val home = StartHelper.home()
        // the drawer's button shows against the toolbar
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        // The button is found among the toolbar's children as the ImageButton whose drawable is
        // the navigation icon itself.
        val button = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton && it.drawable === toolbar.navigationIcon }
        val picture = Bitmap.createBitmap(toolbar.width, toolbar.height, Bitmap.Config.ARGB_8888).also { toolbar.draw(Canvas(it)) }
        // NATIVE graphics mode draws real pixels. A centre pixel equal to the primary colour would
        // mean the icon blends into the toolbar.
        assertTrue(picture.getPixel(button.left + button.width / 2, button.top + button.height / 2) != home.getColor(R.color.colorPrimary))
        // Opened without animation, so the drawer's entries are laid out without waiting for the
        // slide.
        home.findViewById<DrawerLayout>(R.id.view_drawer).openDrawer(home.findViewById<View>(R.id.navigation_view), false)
        waitUntil { "Log in" in texts(home) }
        assertShown(home, "Log in", "Sign up", "Settings", "Support")
        click(home, "Log in")
        follow(home, LoginActivity::class.java)
    }

    @Test
    fun searchSuggestsDiscountsAndShowsTheChosenOne() {
        val home = StartHelper.home()
        home.findViewById<View>(R.id.toolbar_title).performClick()
        val search = follow(home, SearchDiscountAndLocationActivity::class.java)
        // The suggestion is awaited because it appears only after the typed query has been
        // answered.
        search.findViewById<SearchView>(R.id.discount_search).setText("museum")
        waitUntil { "Museum of Light" in texts(search) }
        click(search, "Museum of Light")
        // The chosen place goes back to home, which then lists that place's discount.
        returnResult(search, home)
        waitUntil { "Half-price entry" in texts(home) }
        assertShown(home, "Half-price entry")
    }

    @Test
    fun searchWithoutAMatchSaysSo() {
        val home = StartHelper.home()
        home.findViewById<View>(R.id.toolbar_title).performClick()
        val search = follow(home, SearchDiscountAndLocationActivity::class.java)
        // A query that matches nothing, so the empty-state text is expected.
        search.findViewById<SearchView>(R.id.discount_search).setText("zzzz")
        waitUntil { "No discounts here yet" in texts(search) }
        assertShown(search, "No discounts here yet")
    }

    @Test
    fun filterKeepsOnlyOnlineDiscounts() {
        val home = StartHelper.home()
        shadowOf(home).clickMenuItem(R.id.menu_filter)
        val filter = follow(home, FilterActivity::class.java)
        waitUntil { "Accommodation" in texts(filter) }
        // both kinds are on at first: tapping the in-store row leaves online discounts only, and the analytics get the tap once
        val logged = ConcurrentLinkedQueue<String>()
        // A tree planted just for this test collects every logged message. The queue is
        // concurrent, so messages logged from other threads can be added safely alongside the test
        // thread.
        Timber.plant(object : Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message } })
        click(filter, "In store")
        // Filtering by the event's prefix ignores other log lines. The equality fails on a second
        // entry or on any status other than off.
        assertEquals(listOf("InstoreDiscountTypePressed(status=off)"), logged.filter { it.startsWith("InstoreDiscountTypePressed") })
        filter.findViewById<View>(R.id.apply_button).performClick()
        returnResult(filter, home)
        waitUntil { "15% off train tickets online" in texts(home) }
        assertShown(home, "15% off train tickets online")
        // A store discount from the earlier home list must be gone once the filter is applied.
        assertTrue(texts(home).toString(), "10% off all drinks" !in texts(home))
    }

    @Test
    fun detailsShowTheDiscountAndItsLocations() {
        val details = details(StartHelper.home(), "Half-price entry")
        waitUntil { "1 location" in texts(details) }
        // The details show the discount's text, its card type and a location count, all loaded
        // before the check.
        assertShown(details, "Half-price entry", "50% off the full ticket price.", "ISIC", "1 location")
        click(details, "1 location")
        val locations = follow(details, DiscountLocationListActivity::class.java)
        waitUntil { "Museum of Light Prague" in texts(locations) }
        assertShown(locations, "Museum of Light Prague")
    }

    @Test
    fun galleryOpensTheMediaViewer() {
        val details = details(StartHelper.home(), "10% off all drinks")
        // A lambda, so each poll looks up the pager's current image view, which may not exist
        // until the gallery has loaded.
        val image = { details.findViewById<View>(R.id.pager).findViewById<View>(R.id.image) }
        waitUntil { image()?.isShown == true }
        StartHelper.touch(details, image())
        val viewer = follow(details, MediaViewerActivity::class.java)
        // 1/2 is the viewer's position: the first of two media items.
        assertShown(viewer, "1/2")
    }

    @Test
    fun onlineDiscountGivesItsCode() {
        val details = details(StartHelper.home("anna@example.com", "Secret123"), "15% off train tickets online")
        click(details, "Get the discount online")
        val use = follow(details, OnlineDiscountUseActivity::class.java)
        waitUntil { "RAIL-7Q2M" in texts(use) }
        assertShown(use, "RAIL-7Q2M", "https://shop.railgo.example/students")
        click(use, "Get the discount online")
        // The second tap on the same label copies the code, and the clipboard's first item must
        // hold exactly that code.
        assertEquals("RAIL-7Q2M", use.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun favouriteIsStoredAndListed() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        val details = details(home, "Half-price entry")
        shadowOf(details).clickMenuItem(R.id.menu_favorite)
        StartHelper.pause(1000)
        details.finish()
        // Selecting the favourites tab starts FavoriteActivity from home.
        home.findViewById<HomeBottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_navigation_favorites
        val favorites = follow(home, FavoriteActivity::class.java)
        waitUntil { "Half-price entry" in texts(favorites) }
        // Sorted, because only membership is checked. The account already has one favourite, and
        // the new one joins it.
        assertEquals(listOf("10% off all drinks", "Half-price entry"), rows(favorites).sorted())
        // unmarked in the list: a long press offers the favourite's action
        val list = favorites.findViewById<RecyclerView>(R.id.benefitList)
        // The row is picked among the laid-out children by its text, so its own views can be used
        // next.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "10% off all drinks" in texts(it) }
        row.findViewById<View>(R.id.item_layout).performLongClick()
        // idle lets the long press's result show before the icon is tapped.
        StartHelper.idle()
        row.findViewById<View>(R.id.favorite_icon).performClick()
        waitUntil { "10% off all drinks" !in texts(favorites) }
        assertEquals(listOf("Half-price entry"), rows(favorites))
        // the process is ended in the background and the favourites made again from their saved state: a tap still opens the discount
        val again = rebuiltFromSavedState(favorites)
        waitUntil { "Half-price entry" in texts(again) }
        details(again, "Half-price entry")
    }

    @Test
    fun feedbackOnADiscountIsSent() {
        val details = details(StartHelper.home(), "Half-price entry")
        // The label is tapped only once it has a click listener, which it may not have while the
        // screen is still loading.
        waitUntil { details.findViewById<View>(R.id.discount_feedback).hasOnClickListeners() }
        // The label comes from the string resource, so the tap matches the app's own wording.
        click(details, details.getString(R.string.label_c6_discount_feedback))
        val feedback = follow(details, DiscountFeedbackActivity::class.java)
        // no topic, nothing to send
        assertFalse(feedback.findViewById<View>(R.id.send).isEnabled)
        feedback.findViewById<RadioButton>(R.id.card_not_accept).isChecked = true
        feedback.findViewById<EditText>(R.id.comment).setText("The cashier did not know the card.")
        feedback.findViewById<View>(R.id.send).performClick()
        waitUntil { StartHelper.server.messages().any { it["kind"] == "feedback" } }
        val sent = StartHelper.server.messages().first { it["kind"] == "feedback" }
        assertEquals("The cashier did not know the card.", sent["comment"])
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, sent["deviceOS"])
        assertTrue(sent.toString(), sent["deviceModel"].toString().contains(android.os.Build.MODEL, ignoreCase = true))
    }

    /** The pin that the map shows at this place. */
    private fun pin(latitude: Double): MapHost.Pin {
        // The latitude alone picks the pin. The wait lasts until any map has placed a pin there.
        waitUntil { MapHost.maps.any { map -> map.pins.any { it.position.latitude == latitude } } }
        return MapHost.maps.flatMap { it.pins }.first { it.position.latitude == latitude }
    }

    private fun tap(pin: MapHost.Pin) {
        // The map that holds the pin taps it, and idle lets the screen changes caused by the tap
        // run.
        MapHost.maps.first { pin in it.pins }.tap(pin)
        StartHelper.idle()
    }

    @Test
    fun mapPinsTheDiscountsInViewAndOpensThem() {
        val home = StartHelper.home()
        home.findViewById<View>(R.id.button_map).performClick()
        val map = follow(home, DiscountMapActivity::class.java)
        tap(pin(50.0815))
        waitUntil { "Half-price entry" in texts(map) }
        assertShown(map, "Museum of Light", "Half-price entry")
        click(map, "Half-price entry")
        follow(map, DiscountDetailsActivity::class.java)
    }

    @Test
    fun pinOfAProviderWithTwoDiscountsListsThem() {
        val home = StartHelper.home()
        home.findViewById<View>(R.id.button_map).performClick()
        val map = follow(home, DiscountMapActivity::class.java)
        tap(pin(50.0862))
        waitUntil { "10% off all drinks" in texts(map) }
        // The count label is broken over two lines, so its text holds a newline.
        assertShown(map, "Cafe Lumen", "2\ndiscounts")
        click(map, "10% off all drinks")
        // For a provider with two discounts, tapping one leads to their list and not straight to
        // the details.
        val list = follow(map, DiscountListActivity::class.java)
        waitUntil { "Free cookie with any coffee" in texts(list) }
        StartHelper.pause(500)
        assertShown(list, "Cafe Lumen")
        assertEquals(listOf("10% off all drinks", "Free cookie with any coffee"), rows(list).sorted())
        // the process is ended in the background and the list made again from its saved state: a tap still opens the discount
        val again = rebuiltFromSavedState(list)
        waitUntil { "Free cookie with any coffee" in texts(again) }
        // The rebuilt list must keep the provider's name as its title, taken from the saved state
        // alone.
        assertEquals("Cafe Lumen", again.title.toString())
        details(again, "Free cookie with any coffee")
    }

    @Test
    fun locationsOfADiscountOpenOnTheirMap() {
        val details = details(StartHelper.home(), "Half-price entry")
        waitUntil { "1 location" in texts(details) }
        click(details, "1 location")
        val locations = follow(details, DiscountLocationListActivity::class.java)
        locations.findViewById<View>(R.id.show_map_button).performClick()
        val map = follow(locations, DiscountDetailsMapActivity::class.java)
        tap(pin(50.0815))
        // The address may sit inside a longer text, so the search runs over all texts joined
        // together.
        waitUntil { "Narodni 7" in texts(map).joinToString() }
        assertShown(map, "Museum of Light Prague")
    }

    @Test
    fun favouriteMarkedOfflineReachesTheServerOnReconnect() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        val details = details(home, "Half-price entry")
        // The favourite is marked while offline, and the connection is restored only after the
        // pause.
        StartHelper.setOnline(false)
        shadowOf(details).clickMenuItem(R.id.menu_favorite)
        StartHelper.pause(1000)
        StartHelper.setOnline(true)
        // the system runs the sync job that the reconnection queued
        val scheduler = details.getSystemService(JobScheduler::class.java)
        // A job with this id must be pending after the reconnection.
        assertTrue(shadowOf(scheduler).getPendingJob(1000) != null)
        // Robolectric's scheduler does not run pending jobs, so the service is built here. Its
        // onHandleWork is reached by reflection with access opened, and called with an empty
        // Intent.
        val sync = Robolectric.buildService(FavoriteSyncService::class.java).create().get()
        FavoriteSyncService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(sync, Intent())
        StartHelper.pause(1000)
        details.finish()
        home.findViewById<HomeBottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_navigation_favorites
        val favorites = follow(home, FavoriteActivity::class.java)
        waitUntil { "Half-price entry" in texts(favorites) }
        // Both favourites must be listed: the one marked offline reached the server through the
        // sync.
        assertShown(favorites, "10% off all drinks", "Half-price entry")
    }

    @Test
    fun searchOffersTheLastQueryAgain() {
        val home = StartHelper.home()
        home.findViewById<View>(R.id.toolbar_title).performClick()
        val search = follow(home, SearchDiscountAndLocationActivity::class.java)
        // IME_ACTION_SEARCH submits the query as the keyboard's search key would, so it can be
        // offered again when search reopens.
        search.findViewById<EditText>(R.id.search_view).apply { setText("museum") }.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        returnResult(search, home)
        home.findViewById<View>(R.id.toolbar_title).performClick()
        val again = follow(home, SearchDiscountAndLocationActivity::class.java)
        // The reopened search must show the query submitted before.
        waitUntil { "museum" in texts(again) }
        assertShown(again, "museum")
    }
}
