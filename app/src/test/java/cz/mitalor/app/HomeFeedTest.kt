package cz.mitalor.app

import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A14, A15: the home feed with the card header, the favourites and the news. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : AppTest() {
    private val shown = listOf("Anna Novak", "S420123456789A", "Museum of Light", "Welcome to the new term")

    @Test
    fun signedInUserSeesTheirCardFavouritesAndNews() {
        val activity = StartHelper.startSignedIn()
        val texts = StartHelper.waitFor(activity) { it.containsAll(shown) }
        assertTrue(texts.toString(), texts.containsAll(shown))
        assertTrue(texts.toString(), texts.any { it.startsWith("Valid until") })
    }

    @Test
    fun theCardNumberIsCopied() {
        val activity = StartHelper.startSignedIn()
        StartHelper.waitFor(activity) { "S420123456789A" in it }
        StartHelper.click(activity, "Copy")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("S420123456789A", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
