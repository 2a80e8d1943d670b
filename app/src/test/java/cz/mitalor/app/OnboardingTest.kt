/*
 * Checks the onboarding pager and that it shows only on the first start. The Next and Back arrows
 * are each followed by a wait for a page's heading, and Skip leads to the login entry. Then the
 * first activity is torn down and a second start in the same process must open on Welcome without
 * Skip. So whatever records the onboarding as seen must outlive the activity.
 */
package cz.mitalor.app

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun finish() = StartHelper.finish()

    @Test
    fun theOnboardingPagesCanBeSkippedFromAMiddlePage() {
        val program = StartHelper.start()
        val activity = program.get()
        StartHelper.waitFor(activity) { "Discounts near you" in it }
        // the arrows move between the pages
        StartHelper.click(activity, "Next")
        StartHelper.waitFor(activity) { "Your card in the phone" in it }
        StartHelper.click(activity, "Next")
        StartHelper.waitFor(activity) { "Vouchers and news" in it }
        StartHelper.click(activity, "Back")
        // Both conditions are checked, so that the page that was left must be gone and the earlier
        // page must be back.
        StartHelper.waitFor(activity) { "Vouchers and news" !in it && "Your card in the phone" in it }
        val login = StartHelper.clickThrough(activity, "Skip", "Welcome")
        assertTrue(login.toString(), "Continue as guest" in login && "Register" in login)
        // the onboarding is shown once: the next start goes straight to the login entry
        program.pause().stop().destroy()
        val again = StartHelper.waitFor(StartHelper.start().get()) { "Welcome" in it }
        assertTrue(again.toString(), "Welcome" in again)
        assertFalse(again.toString(), "Skip" in again)
    }
}
