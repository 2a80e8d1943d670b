package cz.mitalor.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cz.mitalor.app.presentation.MainActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.card.CredentialsStore
import app.credentials.toCredentials
import app.discounts.LastLocationProvider
import app.discounts.ProviderCache
import app.preferences.PreferencesStore
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.CredentialsScope
import kotlinx.coroutines.runBlocking
import maphost.MapHost
import storage.SecureStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import app.feedback.ProviderCountApi
import app.feedback.ProviderCounter
import cz.mitalor.feature.discounts.domain.model.OfferType
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import kotlinx.coroutines.CompletableDeferred

@RunWith(RobolectricTestRunner::class)
class DiscountsTest {
    private val screens = mutableListOf<ActivityController<*>>()

    /** Closes the screens, so that no work of theirs outlives the test, then ends the program. */
    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        StartHelper.server.stop()
        StartHelper.stop()
    }

    /** Signs the user in through the program's token service and credential store. */
    private fun signIn(email: String, password: String) {
        val token = runBlocking { GlobalContext.get().get<SecureStorage>().requestToken("password", email, password) }
        GlobalContext.get().get<CredentialsStore>().setCredentials(token.toCredentials(CredentialsScope.PRIVATE))
    }

    /** The discounts tab, opened from the program's start by a user signed in who chose Czechia. */
    private fun discounts(email: String = "anna@example.com", password: String = "Secret123"): MainActivity {
        StartHelper.useBackend()
        signIn(email, password)
        GlobalContext.get().get<PreferencesStore>().saveCountry(Country(203, "Czechia"))
        val main = StartHelper.start().also { screens.add(it) }.get()
        // the home tab opens first, with what it loads
        StartHelper.settled(main)
        StartHelper.click(main, "Discounts")
        return main
    }

    @Test
    fun aDiscountListLinkAtTheTabsFirstOpeningShowsOnlyTheLinksList() {
        StartHelper.useBackend()
        signIn("anna@example.com", "Secret123")
        GlobalContext.get().get<PreferencesStore>().saveCountry(Country(203, "Czechia"))
        val controller = StartHelper.start().also { screens.add(it) }
        StartHelper.waitFor(controller.get()) { "More" in it }
        // museums in Brno, while the tab's own first search (Czechia, every category) runs too
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/links/discounts?categoryId=41&geoPath=20321&location=Brno")))
        StartHelper.waitFor(controller.get()) { "Search discounts" in it && "Museum of Light" in it }
        val texts = StartHelper.settled(controller.get())
        assertTrue(texts.toString(), "Museum of Light" in texts && "Cafe Lumen" !in texts)
    }

    /** Whether the program was asked to show the user's card since [before]. */
    private fun MainActivity.cardShownSince(before: Any) = viewModel.showCardEvent.value !== before

    private fun Activity.waitFor(text: String) = StartHelper.waitFor(this) { text in it }.also {
        assertTrue(it.toString(), text in it)
    }

    @Test
    fun providersNearTheUsersCountryAreListed() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        activity.waitFor("Museum of Light")
    }

    @Test
    fun aProviderShowsItsBenefitsAndAValidCardRedeemsOneByShowingTheCard() {
        val activity = discounts()
        val before = activity.viewModel.showCardEvent.value
        activity.waitFor("Cafe Lumen")
        StartHelper.click(activity, "Cafe Lumen")
        // opened from the list, the first benefit is open
        activity.waitFor("Get the discount")
        StartHelper.click(activity, "Get the discount")
        StartHelper.waitFor(activity) { activity.cardShownSince(before) }
        assertTrue(activity.cardShownSince(before))
    }

    @Test
    fun anExpiredCardIsRefusedWithTheDialog() {
        val activity = discounts("ben@example.com", "Password1")
        val before = activity.viewModel.showCardEvent.value
        activity.waitFor("Cafe Lumen")
        StartHelper.click(activity, "Cafe Lumen")
        activity.waitFor("Get the discount")
        StartHelper.click(activity, "Get the discount")
        activity.waitFor("Your card has expired")
        assertTrue(!activity.cardShownSince(before))
        // the dialog's way out: the profile's change of the card number
        StartHelper.click(activity, "Change card")
        activity.waitFor("Card number")
    }

    private fun messages(kind: String) = StartHelper.server.messages().filter { it["kind"] == kind }

    @Test
    fun aVoucherDiscountIsRedeemedAndItsVoucherShown() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.type(activity, "Search discounts", "train")
        activity.waitFor("RailGo")
        StartHelper.click(activity, "RailGo")
        activity.waitFor("Get the discount")
        StartHelper.click(activity, "Get the discount")
        // the program turns to the vouchers tab, on the voucher issued with its code
        val texts = StartHelper.waitFor(activity) { "RAIL-7Q2M" in it }
        assertTrue(texts.toString(), "RAIL-7Q2M" in texts && "Vouchers" in texts)
        assertTrue(messages("event").toString(), messages("event").any { "ENTITY_REDEMPTION" in it["json"].toString() })
    }

    /** The lifecycle calls that the map views made from now on pass to the renderer, each as "view:call". */
    private fun mapViewCalls(): List<String> {
        val calls = mutableListOf<String>()
        val field = Class.forName("com.google.android.gms.maps.internal.zzcc").getDeclaredField("zzc").apply { isAccessible = true }
        val creator = field.get(null)
        val type = Class.forName("com.google.android.gms.maps.internal.zzf")
        field.set(null, Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            val made = method.invoke(creator, *(args ?: emptyArray()))
            if (method.name != "zzg") made else Proxy.newProxyInstance(type.classLoader, arrayOf(IMapViewDelegate::class.java)) { _, call, callArgs ->
                if (call.name.startsWith("on")) calls.add("${System.identityHashCode(made)}:${call.name}")
                call.invoke(made, *(callArgs ?: emptyArray()))
            }
        })
        return calls
    }

    @Test
    fun aProvidersPlacesAreListed() {
        val activity = discounts()
        val calls = mapViewCalls()
        activity.waitFor("Museum of Light")
        StartHelper.click(activity, "Museum of Light")
        // the places' section action: a hidden string, shown under its own name
        activity.waitFor("string_7f1303b0")
        StartHelper.click(activity, "string_7f1303b0")
        activity.waitFor("Masarykova 30")
        assertTrue("Museum of Light Prague" in StartHelper.texts(activity))
        // the provider's map was started, resumed and, once its screen was left, destroyed; the places' map is resumed
        val views = calls.groupBy({ it.substringBefore(':') }, { it.substringAfter(':') }).values.toList()
        assertTrue(calls.toString(), views.size >= 2 && views.first().containsAll(listOf("onStart", "onResume", "onDestroy")) && "onResume" in views.last())
    }

    @Test
    fun feedbackOnAProviderIsSentWithTheChosenOption() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.click(activity, "Cafe Lumen")
        // the user's feedback button: a hidden string, shown under its own name
        activity.waitFor("string_7f13032f")
        StartHelper.click(activity, "string_7f13032f")
        activity.waitFor("The card was not accepted")
        StartHelper.click(activity, "Something else")
        StartHelper.click(activity, "Send")
        activity.waitFor("Tell us more in the note")
        assertTrue(messages("feedback").isEmpty())
        StartHelper.click(activity, "The card was not accepted")
        StartHelper.click(activity, "Send")
        activity.waitFor("Thank you, your message was sent.")
        val sent = messages("feedback").single()
        assertEquals("anna@example.com", sent["email"])
        assertTrue(sent.toString(), "The card was not accepted" in sent["json"].toString())
    }

    @Test
    fun theFeedbackFormOpensWhenTheProviderCannotBeLoaded() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.click(activity, "Cafe Lumen")
        activity.waitFor("string_7f13032f")
        // the provider's cached entry has aged out and the network is gone when the feedback opens
        GlobalContext.get().get<ProviderCache>().cache.clear()
        StartHelper.server.stop()
        StartHelper.click(activity, "string_7f13032f")
        activity.waitFor("The card was not accepted")
    }

    @Test
    fun theFeedbackOptionChosenIsKeptWhenTheScreenIsRecreated() {
        var activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.click(activity, "Cafe Lumen")
        activity.waitFor("string_7f13032f")
        StartHelper.click(activity, "string_7f13032f")
        activity.waitFor("The card was not accepted")
        StartHelper.click(activity, "The card was not accepted")
        // a turn of the device, which opens the home tab; the discounts tab is still on the feedback
        activity = screens.last().recreate().get() as MainActivity
        StartHelper.clickThrough(activity, "Discounts", "The card was not accepted")
        StartHelper.settled(activity)
        StartHelper.click(activity, "Send")
        activity.waitFor("Thank you, your message was sent.")
    }

    @Test
    fun aDiscountIsSuggestedWhereTheSearchFindsNothing() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.type(activity, "Search discounts", "zzz")
        activity.waitFor("No discounts found")
        StartHelper.click(activity, "Suggest a discount")
        activity.waitFor("Place or shop")
        StartHelper.type(activity, "Place or shop", "Bike Corner")
        StartHelper.type(activity, "What discount could it give", "10% off repairs")
        StartHelper.click(activity, "Send")
        activity.waitFor("Thank you, your message was sent.")
        val sent = messages("feedback").single()
        assertTrue(sent.toString(), "BENEFIT_SUGGESTION" in sent["json"].toString() && "Bike Corner" in sent["json"].toString())
    }

    private fun Activity.shows(description: String) = runCatching { StartHelper.node(this, description) }.isSuccess

    @Test
    fun aProviderMarkedFavouriteIsAmongTheFavouritesOfTheFilterAndOfTheHomeFeed() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.click(activity, "Cafe Lumen")
        activity.waitFor("Get the discount")
        StartHelper.click(activity, "Not a favourite")
        StartHelper.waitFor(activity) { activity.shows("Favourite") }
        StartHelper.click(activity, "Close")
        activity.waitFor("Filters")
        StartHelper.click(activity, "Filters")
        // the filters' texts are hidden strings, shown under their own names: the favourites
        activity.waitFor("string_7f130375")
        StartHelper.click(activity, "string_7f130375")
        // anna's favourite was the museum; the cafe came now
        activity.waitFor("Show 2 results")
        StartHelper.click(activity, "Show 2 results")
        val texts = StartHelper.waitFor(activity) { "Museum of Light" in it && "Show 2 results" !in it }
        assertTrue(texts.toString(), "Cafe Lumen" in texts && "RailGo" !in texts)
        // the home feed's favourites show it too
        StartHelper.click(activity, "Home")
        val home = StartHelper.waitFor(activity) { "Your favourites" in it && "Cafe Lumen" in it }
        assertTrue(home.toString(), "Your favourites" in home && "Cafe Lumen" in home && "Museum of Light" in home)
    }

    @Test
    fun filtersOpenedWhileASearchLoadsStayOpenOnceItsPageComes() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.settled(activity)
        // a search starts, and the filters open before its page has come; their sorting's title is
        // a hidden string, shown under its own name
        var field = StartHelper.node(activity, "Search discounts")
        while (field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("train"))
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        StartHelper.click(activity, "Filters")
        StartHelper.waitFor(activity) { "RailGo" in it && "Cafe Lumen" !in it }
        val texts = StartHelper.settled(activity)
        assertTrue(texts.toString(), "RailGo" in texts && "string_7f1301d8" in texts)
    }

    @Test
    fun afterTwoQuickFilterChangesTheButtonCountsTheProvidersThatItShows() {
        // the count of the first change (in store alone) is answered only once the second's is shown
        val release = CompletableDeferred<Unit>()
        GlobalContext.get().loadModules(listOf(module {
            factory<ProviderCountApi> {
                val counter = ProviderCounter(get(), get())
                object : ProviderCountApi {
                    override suspend fun countProviders(pagination: PaginationParams, searchParams: ProviderSearchParams) =
                        counter.countProviders(pagination, searchParams).also {
                            if (searchParams.offersTypes == listOf(OfferType.IN_STORE) && searchParams.displayOption == ProviderDisplayOption.ALL_OFFERS) release.await()
                        }
                }
            }
        }))
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.settled(activity)
        StartHelper.click(activity, "Filters")
        activity.waitFor("Show 3 results")
        // online offers off, then at once the limited offers: hidden strings, shown under their own names
        StartHelper.click(activity, "string_7f130228")
        StartHelper.click(activity, "string_7f130374")
        activity.waitFor("Show 1 results")
        release.complete(Unit)
        val button = StartHelper.settled(activity).firstNotNullOf { Regex("Show \\d+ results").matchEntire(it)?.value }
        StartHelper.click(activity, button)
        StartHelper.waitFor(activity) { button !in it }
        val list = StartHelper.settled(activity)
        assertEquals(list.toString(), button, "Show ${listOf("Cafe Lumen", "Museum of Light", "RailGo").count { it in list }} results")
    }

    @Test
    fun theMapShowsTheProvidersInViewAsMarkers() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.click(activity, "Map")
        StartHelper.waitFor(activity) { MapHost.maps.any { it.pins.isNotEmpty() } }
        assertTrue(MapHost.maps.any { it.pins.isNotEmpty() })
    }

    /** The device's location fix, as the play services' location client gives it. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude }
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.name == "getLastLocation") Tasks.forResult(fix) else throw UnsupportedOperationException(method.name)
        } as FusedLocationProviderClient
        GlobalContext.get().loadModules(listOf(module { single { client } }))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    }

    @Test
    fun sortedByNearestTheProvidersNearTheDeviceComeFirst() {
        deviceAt(49.1951, 16.6068) // Brno
        val activity = discounts()
        StartHelper.waitFor(activity) { activity.firstShown() == "Cafe Lumen" }
        assertEquals("Cafe Lumen", activity.firstShown())
        StartHelper.click(activity, "Filters")
        // the nearest first, a hidden string shown under its own name
        activity.waitFor("string_7f13035f")
        StartHelper.click(activity, "string_7f13035f")
        // the providers are counted again for the sorting chosen
        StartHelper.settled(activity)
        activity.waitFor("Show 3 results")
        StartHelper.click(activity, "Show 3 results")
        // the list is loaded again, from its top: the nearest provider comes first on the screen
        StartHelper.waitFor(activity) { "Show 3 results" !in it && activity.firstShown() == "Museum of Light" }
        assertEquals(StartHelper.texts(activity).toString(), "Museum of Light", activity.firstShown())
    }

    /** The provider at the top of the list as the screen shows it (the list lays out only the rows that fit). */
    private fun Activity.firstShown() = listOf("Cafe Lumen", "Museum of Light", "RailGo")
        .filter { it in StartHelper.texts(this) }
        .map { it to StartHelper.node(this, it).boundsInRoot }
        .filter { it.second.height > 0 }
        .minByOrNull { it.second.top }?.first

    /** Puts [value] into the field that shows [shown], as typing does, without pressing the keyboard's action. */
    private fun Activity.edit(shown: String, value: String) {
        var node = StartHelper.node(this, shown)
        while (node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent!!
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    @Test
    fun theSearchSuggestsTextsAndKeepsTheRecentSearches() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        // the first page's loads are done
        StartHelper.settled(activity)
        StartHelper.click(activity, "Search discounts")
        activity.edit("Search discounts", "trav")
        activity.waitFor("travel")
        StartHelper.click(activity, "travel")
        val found = StartHelper.waitFor(activity) { "RailGo" in it && "Cafe Lumen" !in it }
        assertTrue(found.toString(), "RailGo" in found && "Cafe Lumen" !in found)
        // back in the field, emptied: the text searched for is among the recent searches
        StartHelper.click(activity, "travel")
        activity.edit("travel", "")
        activity.waitFor("travel")
    }

    @Test
    fun aPlaceFoundByItsNameNarrowsTheSearchAndIsKeptAmongTheRecentPlaces() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.settled(activity)
        StartHelper.click(activity, "Search a place")
        activity.edit("Search a place", "brn")
        activity.waitFor("Brno, Czechia")
        StartHelper.click(activity, "Brno, Czechia")
        val found = StartHelper.waitFor(activity) { "Museum of Light" in it && "Cafe Lumen" !in it }
        assertTrue(found.toString(), "Museum of Light" in found && "Cafe Lumen" !in found && "Brno, Czechia" in found)
        StartHelper.click(activity, "Search a place")
        val recent = StartHelper.waitFor(activity) { it.count { t -> t == "Brno, Czechia" } == 2 }
        assertEquals(recent.toString(), 2, recent.count { it == "Brno, Czechia" })
    }

    @Test
    fun withOnlyTheApproximateLocationAllowedTheDevicesLocationIsGiven() {
        deviceAt(49.1951, 16.6068) // Brno
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ACCESS_FINE_LOCATION)
        discounts()
        val coordinates = runBlocking { GlobalContext.get().get<LastLocationProvider>().getCurrentCoordinates() }
        assertEquals(49.1951, coordinates?.lat ?: 0.0, 1e-6)
    }
}
