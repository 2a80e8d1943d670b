/*
 * Exercises the changes reached from the signed-in user's profile: the phone number, the password
 * and the card number, and a typed card number that survives recreation. Each test signs anna in
 * against the stub back end and waits for the home tab. It then walks More, the profile entry and
 * the chosen button, types into labelled fields and waits for the confirmation. Refusals come
 * first, so the same screen must then accept a corrected value. AppTest's @After releases the
 * activity, Koin, Firebase and the stubs.
 */
package cz.mitalor.app

import android.content.Intent
import cz.mitalor.app.StartHelper.click
import cz.mitalor.app.StartHelper.type
import cz.mitalor.app.StartHelper.waitFor
import cz.mitalor.app.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileChangesTest : AppTest() {
    /** Opens the change that the profile's [button] leads to: More, the profile, the button. */
    private fun screen(button: String): MainActivity {
        val activity = StartHelper.startSignedIn()
        // the home tab opens first
        waitFor(activity) { it.count { t -> t == "Home" } == 2 }
        StartHelper.clickThrough(activity, "More", "anna@example.com")
        // The profile opens from the e-mail shown in the More menu; the wait for [button] makes
        // sure the click below finds it.
        StartHelper.clickThrough(activity, "anna@example.com", button)
        click(activity, button)
        return activity
    }

    @Test
    fun aMalformedPhoneNumberIsRefusedAndAValidOneSaved() {
        val activity = screen("Change phone number")
        waitFor(activity) { "+420601234567" in it }
        type(activity, "Phone number", "12ab")
        click(activity, "Save")
        // waitFor returns its texts even on timeout, so the assertion rechecks the condition and
        // puts the screen's texts in its failure message.
        assertTrue(waitFor(activity) { "Enter the number in international form, e.g. +420123456789." in it }.toString(),
            "Enter the number in international form, e.g. +420123456789." in StartHelper.texts(activity))
        type(activity, "Phone number", "+420777123456")
        click(activity, "Save")
        val texts = waitFor(activity) { "Your phone number was changed." in it }
        assertTrue(texts.toString(), "Your phone number was changed." in texts)
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        val activity = screen("Change password")
        waitFor(activity) { "Change password" in it }
        type(activity, "Current password", "Wrong123")
        type(activity, "New password", "Better456")
        type(activity, "New password again", "Better456")
        click(activity, "Change password")
        assertTrue(waitFor(activity) { "The current password is wrong." in it }.toString(), "The current password is wrong." in StartHelper.texts(activity))
        // The error dialog is dismissed before retrying. Only the current password is retyped, so
        // the two new-password fields must still hold Better456.
        click(activity, "OK")
        type(activity, "Current password", "Secret123")
        click(activity, "Change password")
        val texts = waitFor(activity) { "Your password was changed." in it }
        assertTrue(texts.toString(), "Your password was changed." in texts)
    }

    @Test
    fun theCardNumberIsChangedAndTheRenewalLinkOpens() {
        val activity = screen("Change card number")
        waitFor(activity) { "Renew or buy a card" in it }
        type(activity, "Card number", "S420999888777H")
        click(activity, "Save")
        val texts = waitFor(activity) { "Your card number was changed." in it }
        assertTrue(texts.toString(), "Your card number was changed." in texts)
        click(activity, "OK")
        click(activity, "Renew or buy a card")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the scheme prefix is checked, so any http or https address passes.
        assertTrue(opened.dataString, opened.dataString!!.startsWith("http"))
    }

    @Test
    fun aCardNumberTypedIsKeptWhenTheScreenIsRecreated() {
        // Signs in and starts the controller directly instead of using screen(), because the
        // ActivityController is needed to recreate the activity.
        StartHelper.signIn("anna@example.com", "Secret123")
        val controller = StartHelper.start()
        var activity = controller.get()
        waitFor(activity) { it.count { t -> t == "Home" } == 2 }
        StartHelper.clickThrough(activity, "More", "anna@example.com")
        StartHelper.clickThrough(activity, "anna@example.com", "Change card number")
        click(activity, "Change card number")
        waitFor(activity) { "Renew or buy a card" in it }
        type(activity, "Card number", "S420999888777H")
        // a turn of the device, which opens the home tab; the More tab is still on the change
        activity = controller.recreate().get()
        StartHelper.clickThrough(activity, "More", "Renew or buy a card")
        // settled waits for a second of unchanged texts, so the restored screen is done
        // recomposing before Save. The number typed before recreation must be the one that gets
        // saved.
        StartHelper.settled(activity)
        click(activity, "Save")
        val texts = waitFor(activity) { "Your card number was changed." in it }
        assertTrue(texts.toString(), "Your card number was changed." in texts)
    }
}
