package cz.mitalor.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen with its bottom tabs. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest : AppTest() {
    @Test
    fun signedInUserGetsTheTabsAndSwitchesBetweenThem() {
        val activity = StartHelper.startSignedIn()
        val tabs = listOf("Home", "Discounts", "Card", "Vouchers", "More")
        // the home tab opens first
        var texts = StartHelper.waitFor(activity) { it.containsAll(tabs) && it.count { t -> t == "Home" } == 2 }
        assertTrue(texts.toString(), texts.containsAll(tabs))
        StartHelper.click(activity, "More")
        // the More tab's menu
        texts = StartHelper.waitFor(activity) { "Support" in it }
        assertTrue(texts.toString(), "Support" in texts)
    }
}
