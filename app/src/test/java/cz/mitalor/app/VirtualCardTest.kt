/*
 * Tests the signed-in Card tab. The tab lets the user choose a card security, checks the app
 * password, and only then starts the SDK's IsicVirtualIdActivity for a result. The chosen method
 * is stored in AuthMethodStore, taken from Koin's global context. Storing the method beforehand
 * makes the tab skip the choice. A wrong password starts no SDK activity. The second account's
 * expired card routes to the expired-card destination instead of the card.
 */
package cz.mitalor.app

import cz.mitalor.app.presentation.MainActivity
import cz.mitalor.feature.sdk.domain.model.AuthMethod
import org.cyralin.sdk.internal.virtualid.presentation.ui.activity.IsicVirtualIdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AuthMethodStore

/** The virtual card behind the card security, through the SDK. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardTest : AppTest() {
    /**
     * Waits for the bottom bar's Card item before clicking, so the click never runs before the
     * home screen is drawn.
     */
    private fun openCard(activity: MainActivity) {
        StartHelper.waitFor(activity) { "Card" in it }
        StartHelper.click(activity, "Card")
    }

    /**
     * Peeking leaves the recorded intent in place, so it can be polled inside waitFor and read
     * again by the assertion.
     */
    private fun sdkScreen(activity: MainActivity) = shadowOf(activity).peekNextStartedActivityForResult()

    @Test
    fun cardSecurityIsChosenOnceAndTheAppPasswordOpensTheCard() {
        val activity = StartHelper.startSignedIn()
        openCard(activity)
        StartHelper.waitFor(activity) { "App password" in it }
        StartHelper.click(activity, "App password")
        StartHelper.waitFor(activity) { "Enter your app password" in it }
        StartHelper.type(activity, "Password", "Secret123")
        StartHelper.click(activity, "Show card")
        StartHelper.waitFor(activity) { sdkScreen(activity) != null }
        assertEquals(IsicVirtualIdActivity::class.java.name, sdkScreen(activity)?.intent?.component?.className)
        // The method chosen on the first open must have been stored as APP_PASSWORD.
        assertEquals(AuthMethod.APP_PASSWORD, GlobalContext.get().get<AuthMethodStore>().readAuthMethod())
    }

    @Test
    fun aWrongAppPasswordKeepsTheCardClosed() {
        val activity = StartHelper.startSignedIn()
        // With the method already stored, the tab goes straight to the password prompt, which the
        // next wait relies on.
        GlobalContext.get().get<AuthMethodStore>().writeAuthMethod(AuthMethod.APP_PASSWORD)
        openCard(activity)
        StartHelper.waitFor(activity) { "Enter your app password" in it }
        StartHelper.type(activity, "Password", "Secret124")
        StartHelper.click(activity, "Show card")
        // the wrong password's message (a hidden string of the program)
        val texts = StartHelper.waitFor(activity) { "string_7f1301bf" in it }
        assertTrue(texts.toString(), "string_7f1301bf" in texts)
        // Null means no activity was started for a result, so the SDK screen never opened.
        assertNull(sdkScreen(activity))
    }

    @Test
    fun anExpiredCardLeadsToTheExpiredCardScreenInsteadOfTheCard() {
        // Signs in with the account whose card is expired rather than the default one.
        val activity = StartHelper.startSignedIn("ben@example.com", "Password1")
        openCard(activity)
        // The route must match the navigation graph's route string exactly.
        StartHelper.waitFor(activity) { activity.navigator?.currentDestination?.route == "feature_sdk/expired" }
        assertEquals("feature_sdk/expired", activity.navigator?.currentDestination?.route)
        // the expired card's screen is drawn
        val texts = StartHelper.waitFor(activity) { "Next" in it }
        assertTrue(texts.toString(), "OK" in texts && "Next" in texts)
        assertNull(sdkScreen(activity))
    }
}
