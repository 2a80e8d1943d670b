/*
 * Drives screens reached from the home screen and checks what they show, what they start and what
 * reaches StartHelper.server. Each test gets a screen through StartHelper.home or drawer, clicks
 * by visible text, waits with waitUntil for text that loads later, and moves to the next activity
 * with follow. Started intents are read from the application's shadow. Messages the program sent
 * are read back from the server's message list.
 */
package com.cyralin.app

import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import com.cyralin.app.StartHelper.click
import com.cyralin.app.StartHelper.clickDialog
import com.cyralin.app.StartHelper.dialogTexts
import com.cyralin.app.StartHelper.drawer
import com.cyralin.app.StartHelper.follow
import com.cyralin.app.StartHelper.texts
import com.cyralin.app.StartHelper.waitUntil
import com.cyralin.app.ui.AboutMenuActivity
import com.cyralin.app.ui.ContactUsActivity
import com.cyralin.app.ui.NewsDetailsActivity
import com.cyralin.app.ui.OnBoardCountriesListActivity
import com.cyralin.app.ui.SupportActivity
import com.cyralin.app.ui.TermsActivity
import nl.jool.isic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Buying a card, news, support and the contact form, about and terms, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest {
    /**
     * A getter, so each read asks Robolectric for the application's shadow again. Its
     * nextStartedActivity takes the oldest started intent not yet taken, so the shop intent is
     * read right after the click.
     */
    private val started get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun buyCardOpensTheChosenCountrysShop() {
        val countries = drawer(StartHelper.home("anna@example.com", "Secret123"), R.id.navigation_buy_card, OnBoardCountriesListActivity::class.java)
        // The country list loads asynchronously. Waiting for one known entry first keeps the click
        // from searching a list that is still empty.
        waitUntil { "Netherlands" in texts(countries) }
        click(countries, "Czech Republic")
        // Choosing a country opens an https page with ACTION_VIEW rather than another screen of
        // the program, so the intent is checked instead of followed.
        val shop = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://www.studentcard.example/cz/buy", shop.dataString)
    }


    @Test
    fun newsFeedOpensAnArticle() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        click(home, "News")
        // The wait is on the second headline, and the assertion then checks both. The texts list
        // is the assertion message, so a failure shows what was on screen.
        waitUntil { "Museum night" in texts(home) }
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Welcome to the new term", "Museum night")))
        click(home, "Welcome to the new term")
        val article = follow(home, NewsDetailsActivity::class.java)
        waitUntil { "New discounts for the winter term." in texts(article) }
        assertTrue(texts(article).toString(), texts(article).containsAll(listOf("Welcome to the new term", "New discounts for the winter term.")))
    }

    @Test
    fun contactFormReachesSupport() {
        val support = drawer(StartHelper.home("anna@example.com", "Secret123"), R.id.navigation_support, SupportActivity::class.java)
        click(support, "Contact support")
        val contact = follow(support, ContactUsActivity::class.java)
        // The form fills its fields from the logged-in account after the screen opens. The test
        // waits until the e-mail field has text before it reads the name.
        waitUntil { contact.findViewById<EditText>(R.id.email).text.isNotEmpty() }
        assertEquals("Anna Novak", contact.findViewById<EditText>(R.id.name).text.toString())
        assertTrue(texts(contact).toString(), "E-mail*" in texts(contact))
        contact.findViewById<EditText>(R.id.message).setText("My card photo is blurred.")
        click(contact, "Send")
        waitUntil { dialogTexts().isNotEmpty() }
        assertTrue(dialogTexts().toString(), "Your message has been sent." in dialogTexts())
        // single fails the test if the form sent no contact message or more than one.
        val sent = StartHelper.server.messages().single { it["kind"] == "contact" }
        assertEquals("anna@example.com", sent["email"])
        assertEquals("My card photo is blurred.", sent["message"])
        assertEquals("6.1.5.0", sent["appVersion"])
    }

    @Test
    fun termsOfUseAreShownFromAbout() {
        val about = drawer(StartHelper.home(), R.id.navigation_about, AboutMenuActivity::class.java)
        click(about, "Terms of use")
        val terms = follow(about, TermsActivity::class.java)
        val web = terms.findViewById<WebView>(R.id.content)
        // The terms are put into the WebView as data. Once Robolectric records a
        // loadDataWithBaseURL call, its data holds the whole page that the text is searched in.
        waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data, "Use the discounts with a valid card only." in shadowOf(web).lastLoadDataWithBaseURL.data)
    }
}
