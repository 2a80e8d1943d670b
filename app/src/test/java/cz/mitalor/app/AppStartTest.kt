/*
 * Starts the app as on a fresh install, waits for the first onboarding page's texts, and checks
 * its title, description and Skip. It then checks that Skip starts no higher than the bottom of
 * any shown action bar.
 */
package cz.mitalor.app

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun freshInstallShowsTheFirstOnboardingPageAfterTheVersionCheck() {
        val activity = StartHelper.start().get()
        // The texts returned once the title appears; each assert prints the whole list when it
        // fails.
        val texts = StartHelper.waitFor(activity) { "Discounts near you" in it }
        assertTrue(texts.toString(), "Discounts near you" in texts)
        assertTrue(texts.toString(), "Find the discounts that your card gives you, on a map or in a list." in texts)
        assertTrue(texts.toString(), "Skip" in texts)
        // no action bar covers the top of the screen, where Skip is
        val bar = activity.window.decorView.findViewById<View>(activity.resources.getIdentifier("action_bar_container", "id", "android"))
        // The bar's bottom is its top in the window plus its height, so a bar at 24 px that is 56
        // px high ends at 80 px. A missing or hidden bar counts as 0, so any Skip position passes.
        val barBottom = if (bar != null && bar.isShown) IntArray(2).also(bar::getLocationInWindow)[1] + bar.height else 0
        val skipTop = StartHelper.node(activity, "Skip").boundsInWindow.top
        assertTrue("Skip at $skipTop px, the bar down to $barBottom px", skipTop >= barBottom)
    }
}
