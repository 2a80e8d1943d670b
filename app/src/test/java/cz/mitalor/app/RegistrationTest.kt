/*
 * Covers registration with a card: the card check, the adult path, the minor path with a parent's
 * code, the registration link, and the error dialog for an e-mail that already has an account.
 * checkCard goes from a fresh start through the onboarding to the card form and waits for the
 * screen the check leads to. createUser fills the account form and asserts on the stub back end's
 * recorded messages and on the credential store. Unlabelled fields and buttons are reached by the
 * string_ texts they show.
 */
package cz.mitalor.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.card.CredentialsStore
import app.country.CountrySource
import cz.mitalor.app.StartHelper.click
import cz.mitalor.app.StartHelper.clickThrough
import cz.mitalor.app.StartHelper.type
import cz.mitalor.app.presentation.MainActivity
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.CredentialsScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @After
    fun finish() = StartHelper.finish()

    /**
     * [next] is the text expected after the check. The same form leads to the account form or to
     * the parent's consent, depending on the card number given.
     */
    private fun checkCard(name: String, number: String, next: String): MainActivity {
        val activity = StartHelper.start().get()
        clickThrough(activity, "Skip", "Welcome")
        clickThrough(activity, "Register", "Your card")
        type(activity, "Name on the card", name)
        type(activity, "Card number", number)
        clickThrough(activity, "Check the card", next)
        return activity
    }

    /** Fills the new user's form, gives the consents and confirms: the activation e-mail goes out. */
    private fun createUser(activity: MainActivity, email: String) {
        type(activity, "string_7f1303f9", email)
        type(activity, "string_7f1303f1", "Start123")
        click(activity, "string_7f1303e7")
        click(activity, "string_7f1303e8")
        clickThrough(activity, "string_7f1301b3", "Create an account for $email?")
        val activation = clickThrough(activity, "string_7f1301b3", "Activate your account")
        assertTrue(activation.toString(), "We sent an e-mail to $email. Open its link to activate your account." in activation)
        // Exactly one activation message must go out, to [email]; a duplicate or a missing mail
        // fails the list comparison.
        assertEquals(listOf(email), StartHelper.backend.messages().filter { it["type"] == "activation" }.map { it["to"] })
        // The store must hold PRIVATE credentials once the account is created.
        assertEquals(CredentialsScope.PRIVATE, get<CredentialsStore>(CredentialsStore::class.java).getCredentials()?.scope)
    }

    @Test
    fun anAdultRegistersWithTheCardAndGetsTheActivationMail() {
        val activity = checkCard("Dana Kral", "S203111222333D", "string_7f1303a0")
        createUser(activity, "dana@example.com")
    }

    @Test
    fun aMinorNeedsTheParentsCodeBeforeCreatingTheUser() {
        val activity = checkCard("Gina Novotna", "S203999000111G", "Your parent's consent")
        type(activity, "Parent's name", "Hana Novotna")
        type(activity, "Parent's e-mail", "hana@example.com")
        val verify = clickThrough(activity, "Send", "Code")
        assertTrue(verify.toString(), "We sent a code to h***@example.com." in verify)
        val code = StartHelper.backend.messages().single { it["type"] == "parental-consent" }["code"] as String
        // Types a code sure to differ from the sent one. For a sent "4821" it types "0000", and
        // for a sent "0000" it types "1111", so the refusal below always comes.
        type(activity, "Code", if (code == "0000") "1111" else "0000")
        clickThrough(activity, "Verify", "The code is not right. It has four digits.")
        click(activity, "string_7f1301cb")
        type(activity, "Code", code)
        clickThrough(activity, "Verify", "string_7f1303a0")
        createUser(activity, "gina@example.com")
    }

    @Test
    fun theRegistrationLinksCardAndNameFillTheForm() {
        // a guest from before opens the link
        get<CredentialsStore>(CredentialsStore::class.java).setGuest(true)
        get<CountrySource>(CountrySource::class.java).saveCountry(Country(276, "Germany"))
        // The link carries the card number and the URL-encoded name, %20 for the space.
        // StartHelper.link also asserts that it resolves to MainActivity.
        val activity = StartHelper.start(StartHelper.link("https://www.cardservice.example/links/registration?cardNumber=S203111222333D&personName=Dana%20Kral")).get()
        // Waits for a screen with Sign in but without the main tabs' More.
        StartHelper.waitFor(activity) { "Sign in" in it && "More" !in it }
        clickThrough(activity, "Sign in", "Card number")
        // the form's two fields hold what the link brought as soon as it shows
        for (value in listOf("Dana Kral", "S203111222333D")) {
            // The value is read from EditableText, so a node that shows the value only as plain
            // text yields null and fails.
            assertEquals(value, StartHelper.node(activity, value).config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
    }

    @Test
    fun theErrorDialogOfAnEmailWithAnAccountCloses() {
        val activity = checkCard("Dana Kral", "S203111222333D", "string_7f1303a0")
        type(activity, "string_7f1303f9", "anna@example.com")
        type(activity, "string_7f1303f1", "Start123")
        click(activity, "string_7f1303e7")
        click(activity, "string_7f1303e8")
        clickThrough(activity, "string_7f1301b3", "Create an account for anna@example.com?")
        clickThrough(activity, "string_7f1301b3", "string_7f1301cb")
        click(activity, "string_7f1301cb")
        // settled, not waitFor, so the check runs once the screen has stopped changing, not at the
        // first frame without the dialog.
        val texts = StartHelper.settled(activity)
        assertTrue(texts.toString(), "string_7f1301cb" !in texts && "string_7f1303f9" in texts)
    }
}
