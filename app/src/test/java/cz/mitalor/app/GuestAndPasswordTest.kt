/*
 * Drives the program under Robolectric as a guest and through the password reset, checking each
 * screen by the texts it shows. Each test starts the program with StartHelper, moves on by tapping
 * a text and waiting for the next one, and then asserts on what is shown, on the analytics events,
 * on the saved settings, on the resolved user type or on the messages the backend recorded. The
 * @After method hands the cleanup to StartHelper.finish.
 */
package cz.mitalor.app

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.analytics.AnalyticsEvent
import app.analytics.EventTracker
import app.session2.LoggedUserResolver
import cz.mitalor.app.StartHelper.click
import cz.mitalor.app.StartHelper.clickThrough
import cz.mitalor.app.StartHelper.type
import cz.mitalor.core.network.domain.model.LoggedUserType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuestAndPasswordTest {
    /**
     * JUnit calls this after every test, passed or failed, so StartHelper.finish also runs when an
     * assertion stops a test midway.
     */
    @After
    fun finish() = StartHelper.finish()

    @Test
    fun aGuestWithoutCountryPicksOneFromTheSearch() {
        // the analytics events by name, as the program's tracker gets them
        val tracked = mutableListOf<String>()
        // Captured before the override below, so the wrapper can still pass each event on to the
        // tracker the program already had.
        val tracker = GlobalContext.get().get<EventTracker>()
        // Loaded before StartHelper.start, so the program's later lookups of EventTracker get the
        // recording wrapper; any event tracked before this point is not in the list.
        GlobalContext.get().loadModules(listOf(module {
            single<EventTracker> { object : EventTracker { override fun track(event: AnalyticsEvent) { tracked.add(event.name); tracker.track(event) } } }
        }))
        val activity = StartHelper.start().get()
        clickThrough(activity, "Skip", "Welcome")
        val countries = clickThrough(activity, "Continue as guest", "Germany")
        // Exactly one event so far: the Skip and Welcome steps track nothing through this tracker,
        // and the guest button tracks its event once.
        assertEquals(listOf("visit_as_guest_pressed"), tracked)
        assertTrue(countries.toString(), "Czechia" in countries && "Netherlands" in countries)
        type(activity, "Search", "ger")
        // Czechia and Netherlands were listed before; the search for "ger" leaves Germany as the
        // only one of the three still shown.
        assertEquals(listOf("Germany"), StartHelper.texts(activity).filter { it in setOf("Czechia", "Netherlands", "Germany") })
        clickThrough(activity, "Germany", "Home")
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
        // The choice may be stored after the home screen appears, so the test waits for the
        // preference instead of reading it at once; the stored text must then hold the expected
        // country id.
        StartHelper.waitFor(activity) { settings.getString("country", null) != null }
        assertTrue(settings.getString("country", null)!!.contains("276"))
        // Not only the screens but the session itself counts the user as a guest.
        assertEquals(LoggedUserType.GUEST, get<LoggedUserResolver>(LoggedUserResolver::class.java).resolveUserType())
        // the card is a signed in user's: the guest's Card tab leads through the log out to the sign in
        click(activity, "Card")
        // For a guest the Card tab does not stay open: the wait ends once the tab's label is gone
        // and the sign in is offered.
        StartHelper.waitFor(activity) { "Card" !in it && "Sign in" in it }
        click(activity, "Sign in")
        // The sign in form is told apart from the welcome screen by its E-mail field and by the
        // missing guest option.
        val signIn = StartHelper.waitFor(activity) { "E-mail" in it && "Continue as guest" !in it }
        assertTrue(signIn.toString(), "Password" in signIn && "Continue as guest" !in signIn)
    }

    /** A guest who signs in on the way the Card tab leads gets the user's tabs: the card header and the card. */
    @Test
    fun aGuestWhoSignsInThroughTheLogOutGetsTheUsersCard() {
        val activity = StartHelper.start().get()
        clickThrough(activity, "Skip", "Welcome")
        clickThrough(activity, "Continue as guest", "Germany")
        clickThrough(activity, "Germany", "Card")
        click(activity, "Card")
        StartHelper.waitFor(activity) { "Card" !in it && "Sign in" in it }
        clickThrough(activity, "Sign in", "E-mail")
        type(activity, "E-mail", "anna@example.com")
        type(activity, "Password", "Secret123")
        // Anna's card number on screen shows that the sign in went through; her name and the
        // missing Sign in confirm the signed in feed.
        val home = clickThrough(activity, "string_7f1303e1", "S420123456789A")
        assertTrue(home.toString(), "Anna Novak" in home && "Sign in" !in home)
        // Now the Card tab opens its own screen, recognised by App password, instead of leading to
        // the sign in.
        val card = clickThrough(activity, "Card", "App password")
        assertTrue(card.toString(), "Sign in" !in card)
    }

    /** A guest who taps a provider's benefit is led through the log out to the sign in, with no card check. */
    @Test
    fun aGuestWhoTapsABenefitIsLedToTheSignIn() {
        val activity = StartHelper.start().get()
        clickThrough(activity, "Skip", "Welcome")
        clickThrough(activity, "Continue as guest", "Czechia")
        clickThrough(activity, "Czechia", "Discounts")
        clickThrough(activity, "Discounts", "Cafe Lumen")
        clickThrough(activity, "Cafe Lumen", "Get the discount")
        click(activity, "Get the discount")
        // The benefit's button leads away from the detail, with no card shown, to the offer to
        // sign in.
        StartHelper.waitFor(activity) { "Get the discount" !in it && "Sign in" in it }
        click(activity, "Sign in")
        val signIn = StartHelper.waitFor(activity) { "E-mail" in it && "Continue as guest" !in it }
        assertTrue(signIn.toString(), "Password" in signIn && "Continue as guest" !in signIn)
    }

    @Test
    fun aForgottenPasswordSendsTheResetMailOnlyToAKnownUser() {
        val activity = StartHelper.start().get()
        clickThrough(activity, "Skip", "Welcome")
        clickThrough(activity, "Sign in", "string_7f130300")
        clickThrough(activity, "string_7f130300", "string_7f1303a6")
        // An address the backend does not know; its send leads to one outcome text, and the known
        // address below leads to another.
        type(activity, "string_7f1303f9", "nobody@example.com")
        clickThrough(activity, "string_7f130254", "string_7f1302af")
        // Closes the first outcome so that the form can be filled in again.
        click(activity, "string_7f1301cb")
        type(activity, "string_7f1303f9", "anna@example.com")
        clickThrough(activity, "string_7f130254", "string_7f1302ae")
        // Of the backend's reset-password messages exactly one went out, to the known address; the
        // unknown address got none.
        assertEquals(listOf("anna@example.com"), StartHelper.backend.messages().filter { it["type"] == "reset-password" }.map { it["to"] })
        // the confirmation closes the form: back at sign in
        val back = clickThrough(activity, "string_7f1301cb", "E-mail")
        assertTrue(back.toString(), "string_7f1303a6" !in back)
    }
}
