package cz.mitalor.app

import android.content.Context
import android.content.Intent
import android.provider.Settings
import cz.mitalor.app.StartHelper.click
import cz.mitalor.app.StartHelper.clickThrough
import cz.mitalor.app.StartHelper.type
import cz.mitalor.app.StartHelper.waitFor
import cz.mitalor.app.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More menu, the profile, support: its FAQ and the contact form of a signed in user. */
@RunWith(RobolectricTestRunner::class)
class MoreTest : AppTest() {
    private fun moreTab(): MainActivity {
        val activity = StartHelper.startSignedIn()
        // the home tab opens first
        waitFor(activity) { it.count { t -> t == "Home" } == 2 }
        clickThrough(activity, "More", "Support")
        return activity
    }

    @Test
    fun theMenuShowsTheSignedInUsersProfileAndItems() {
        val texts = waitFor(moreTab()) { "anna@example.com" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("anna@example.com", "Country", "Language", "Card security", "Support", "Log out")))
        assertTrue(texts.toString(), "Log in" !in texts && "Register" !in texts)
    }

    /** Clicks [item] and checks that [shown] comes. */
    private fun MainActivity.leadsTo(item: String, shown: String) {
        val texts = clickThrough(this, item, shown)
        assertTrue(texts.toString(), shown in texts)
    }

    @Test
    fun theMenuItemsLeadToTheirScreens() {
        val activity = moreTab()
        click(activity, "Notifications")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        click(activity, "Rate us")
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("market://details"))
        // the chosen language is stored; back to the menu, which shows it
        activity.leadsTo("Language", "Deutsch")
        click(activity, "Deutsch")
        activity.leadsTo("Back", "Support")
        assertTrue(StartHelper.texts(activity).toString(), "Deutsch" in StartHelper.texts(activity))
        assertEquals("de", activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("language", null))
        // choosing a country goes back to the menu, which shows it
        activity.leadsTo("Country", "Your country")
        activity.leadsTo("Germany", "Support")
        assertTrue(StartHelper.texts(activity).toString(), "Germany" in StartHelper.texts(activity))
        activity.leadsTo("Card security", "App password")
        activity.onBackPressedDispatcher.onBackPressed()
        // a suggestion opens on the discounts tab
        activity.leadsTo("Suggest a discount", "Place or shop")
    }

    /** A guest's More tab, in the country the guest picked. */
    private fun guestMoreTab(): MainActivity {
        val activity = StartHelper.start().get()
        clickThrough(activity, "Skip", "Welcome")
        clickThrough(activity, "Continue as guest", "Germany")
        clickThrough(activity, "Germany", "More")
        activity.leadsTo("More", "Register")
        return activity
    }

    /** A guest's Log in and Register lead, as the home header's do, through the log out to the sign in or the registration. */
    @Test
    fun aGuestsLogInOpensTheSignIn() {
        val activity = guestMoreTab()
        activity.leadsTo("Log in", "Sign in")
        activity.leadsTo("Sign in", "Password")
    }

    @Test
    fun aGuestsRegisterOpensTheRegistration() {
        val activity = guestMoreTab()
        activity.leadsTo("Register", "Sign in")
        activity.leadsTo("Sign in", "Card number")
    }

    @Test
    fun theProfileShowsTheUsersDataAndLeadsToItsChanges() {
        val activity = moreTab()
        clickThrough(activity, "anna@example.com", "Profile")
        val texts = waitFor(activity) { "+420601234567" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("anna@example.com", "+420601234567", "S420123456789A", "Delete profile")))
        clickThrough(activity, "Change phone number", "Save")
        click(activity, "Back")
        clickThrough(activity, "Delete profile", "Profile")
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("/delete-profile"))
    }

    @Test
    fun supportOpensTheFaqAndSendsTheContactForm() {
        val activity = moreTab()
        clickThrough(activity, "Support", "Frequently asked questions")
        click(activity, "Frequently asked questions")
        val faq = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertTrue(faq.dataString, faq.dataString!!.endsWith("/faq/"))
        clickThrough(activity, "Contact us", "string_7f13024d")
        // the signed in user's details are filled in
        waitFor(activity) { "anna@example.com" in it }
        type(activity, "string_7f130252", "The app shows an old card.")
        click(activity, "Card")
        clickThrough(activity, "string_7f130254", "Thank you")
        val sent = StartHelper.backend.messages().filter { it["kind"] == "feedback" }
        assertEquals(1, sent.size)
        val json = sent[0]["json"] as String
        assertTrue(json, "\"email\":\"anna@example.com\"" in json && "The app shows an old card." in json)
    }
}
