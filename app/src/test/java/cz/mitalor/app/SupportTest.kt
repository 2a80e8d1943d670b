package cz.mitalor.app

import cz.mitalor.app.StartHelper.click
import cz.mitalor.app.StartHelper.clickThrough
import cz.mitalor.app.StartHelper.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    /**
     * JUnit runs this after every test in the class, including failed ones.
     */
    @After
    fun finish() = StartHelper.finish()

    @Test
    fun aMessageToSupportBeforeSignInIsSentOnceTheFormIsComplete() {
        val activity = StartHelper.start().get()
        clickThrough(activity, "Skip", "Welcome")
        clickThrough(activity, "Help", "Contact us")
        clickThrough(activity, "Contact us", "string_7f13024d")
        // an empty form names what is missing and sends nothing
        val refused = clickThrough(activity, "string_7f130254", "Enter your name.")
        // The wait above matched only one missing-field message, so this also requires the other
        // two to be shown together with it.
        assertTrue(refused.toString(), "Write your message." in refused && "Choose what your message is about." in refused)
        type(activity, "string_7f130401", "Petr Maly")
        type(activity, "string_7f1303f9", "petr@example.com")
        type(activity, "string_7f13040c", "S203111222333D")
        type(activity, "string_7f130252", "My card does not show in the app.")
        // Choosing the Card topic is what the JSON check below expects to arrive as category
        // ISIC_LICENCE.
        click(activity, "Card")
        clickThrough(activity, "string_7f130254", "Thank you")
        // Only feedback messages count. Exactly one means the refused empty submission sent
        // nothing and the complete form was sent once.
        val sent = StartHelper.backend.messages().filter { it["kind"] == "feedback" }
        assertEquals(1, sent.size)
        val json = sent[0]["json"] as String
        // Substrings of the raw JSON are checked, so field order and extra fields don't matter,
        // but no space may follow a colon.
        assertTrue(json, "\"name\":\"Petr Maly\"" in json && "\"cardNumber\":\"S203111222333D\"" in json && "\"category\":\"ISIC_LICENCE\"" in json)
        // the confirmation closes the form
        val closed = clickThrough(activity, "string_7f1301cb", "Contact us")
        // The form counts as closed when Contact us is back and the form's submit label is gone.
        assertTrue(closed.toString(), "Contact us" in closed && "string_7f130254" !in closed)
    }
}
