package cz.mitalor.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun freshInstallShowsTheFirstOnboardingPageAfterTheVersionCheck() {
        val activity = StartHelper.start().get()
        val texts = StartHelper.waitFor(activity) { "Discounts near you" in it }
        assertTrue(texts.toString(), "Discounts near you" in texts)
        assertTrue(texts.toString(), "Find the discounts that your card gives you, on a map or in a list." in texts)
        assertTrue(texts.toString(), "Skip" in texts && "Next" in texts)
    }
}
