package cz.mitalor.app

import cz.mitalor.app.StartHelper.clickThrough
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun finish() = StartHelper.finish()

    @Test
    fun theOnboardingPagesLeadToTheLoginEntry() {
        val activity = StartHelper.start().get()
        clickThrough(activity, "Next", "Your card in the phone")
        val last = clickThrough(activity, "Next", "Vouchers and news")
        assertTrue(last.toString(), "Start" in last && "Back" in last)
        clickThrough(activity, "Back", "Your card in the phone")
        clickThrough(activity, "Next", "Start")
        val login = clickThrough(activity, "Start", "Welcome")
        assertTrue(login.toString(), "Continue as guest" in login && "Register" in login)
    }
}
