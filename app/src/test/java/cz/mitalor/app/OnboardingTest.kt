package cz.mitalor.app

import cz.mitalor.app.StartHelper.clickThrough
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
    fun theOnboardingPagesLeadToTheLoginEntry() {
        val program = StartHelper.start()
        val activity = program.get()
        clickThrough(activity, "Next", "Your card in the phone")
        val last = clickThrough(activity, "Next", "Vouchers and news")
        assertTrue(last.toString(), "Start" in last && "Back" in last)
        clickThrough(activity, "Back", "Your card in the phone")
        clickThrough(activity, "Next", "Start")
        val login = clickThrough(activity, "Start", "Welcome")
        assertTrue(login.toString(), "Continue as guest" in login && "Register" in login)
        // the onboarding is shown once: the next start goes straight to the login entry
        program.pause().stop().destroy()
        val again = StartHelper.waitFor(StartHelper.start().get()) { "Welcome" in it }
        assertTrue(again.toString(), "Welcome" in again)
        assertFalse(again.toString(), "Skip" in again || "Next" in again)
    }
}
