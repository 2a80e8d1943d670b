/*
 * Each test starts the program through StartHelper.startSignedIn, as anna by default and once as
 * ben, whose card has expired, and then asserts on the shown texts, on the favourites stored at
 * the backend, on the activity started or on the clipboard. The feed's parts may appear at
 * different times, so every check first waits for its texts. The assertion after each wait repeats
 * the wait's condition, so that a failure prints the texts seen.
 */
package cz.mitalor.app

import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RobolectricTestRunner

/** The home feed with the card header, the favourites (See all lists them) and the news, whose item opens its article; an expired card's renewal. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : AppTest() {
    /**
     * One text from each part of anna's feed: her name and card number for the header, her
     * favourite museum, and a news title; all four must show together.
     */
    private val shown = listOf("Anna Novak", "S420123456789A", "Museum of Light", "Welcome to the new term")

    @Test
    fun signedInUserSeesTheirCardFavouritesAndNews() {
        val activity = StartHelper.startSignedIn()
        val texts = StartHelper.waitFor(activity) { it.containsAll(shown) }
        assertTrue(texts.toString(), texts.containsAll(shown))
        // The date in the validity line is not fixed here, so only its prefix is checked.
        assertTrue(texts.toString(), texts.any { it.startsWith("Valid until") })
        // the news of anna's organisation only, and no renewal of a valid card
        assertTrue(texts.toString(), "Cycling week" !in texts && "Renew card" !in texts)
        // a news item of the feed opens its article
        val article = StartHelper.clickThrough(activity, "Welcome to the new term", "Dozens of new discounts are waiting for you.")
        assertTrue(article.toString(), "Dozens of new discounts are waiting for you." in article)
    }

    @Test
    fun removeOnTheFeedDropsTheFavouriteAtTheBackEnd() {
        val activity = StartHelper.startSignedIn()
        // Tapping the feed's remove control turns it into the add control, which is awaited before
        // the backend is read.
        StartHelper.clickThrough(activity, "Remove from favourites", "Add to favourites")
        // Reads anna's favourites straight from the backend with her own access token, so the
        // check does not rest on what the feed shows.
        val connection = URL(StartHelper.backend.url() + "api/provider/v1/favorite").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + StartHelper.accessToken("anna@example.com", "Secret123").accessToken)
        val favourites = connection.inputStream.reader().readText()
        assertTrue(favourites, "Museum of Light" !in favourites)
    }

    @Test
    fun seeAllUnderTheFavouritesListsOnlyTheUsersFavourites() {
        val activity = StartHelper.startSignedIn()
        // See all opens the discounts search, recognised by its search field.
        StartHelper.clickThrough(activity, "See all", "Search discounts")
        val texts = StartHelper.settled(activity)
        // anna's favourite is the museum
        assertTrue(texts.toString(), "Museum of Light" in texts && "Cafe Lumen" !in texts)
    }

    @Test
    fun theDiscountsTabTappedAfterSeeAllShowsItsProviders() {
        val activity = StartHelper.startSignedIn()
        StartHelper.clickThrough(activity, "See all", "Search discounts")
        StartHelper.waitFor(activity) { "Museum of Light" in it }
        // Settled first, so the tab tap below meets a finished list and not one still loading.
        StartHelper.settled(activity)
        StartHelper.click(activity, "Discounts")
        // the list that the tab showed stays
        val texts = StartHelper.settled(activity)
        assertTrue(texts.toString(), "Museum of Light" in texts && "No discounts found" !in texts)
    }

    @Test
    fun aTabTapKeepsTheTabsListAndLeavesNothingForBack() {
        val activity = StartHelper.startSignedIn()
        StartHelper.clickThrough(activity, "See all", "Search discounts")
        StartHelper.waitFor(activity) { "Museum of Light" in it }
        StartHelper.clickThrough(activity, "Home", "See all")
        StartHelper.click(activity, "Discounts")
        // the Discounts tab comes back with its See all list
        val texts = StartHelper.settled(activity)
        assertTrue(texts.toString(), "Museum of Light" in texts && "Cafe Lumen" !in texts)
        // a tab tap cleared the back stack: Back leaves the program
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(StartHelper.texts(activity).toString(), activity.isFinishing)
    }

    @Test
    fun anExpiredCardOffersItsRenewal() {
        val activity = StartHelper.startSignedIn("ben@example.com", "Password1")
        StartHelper.waitFor(activity) { "Renew card" in it }
        StartHelper.click(activity, "Renew card")
        // The renewal is handed to another activity by its URL; the shadow records the started
        // intent, whose data is compared.
        assertEquals("https://www.studentcard.example/nl/renew", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theCardNumberIsCopied() {
        val activity = StartHelper.startSignedIn()
        StartHelper.waitFor(activity) { "S420123456789A" in it }
        StartHelper.click(activity, "Copy")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty clip makes the chained text null, and toString turns it into "null", so the
        // check fails instead of throwing.
        assertEquals("S420123456789A", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
