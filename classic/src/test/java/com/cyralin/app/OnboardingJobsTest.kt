/*
 * Walks the paths from the first screens to a logged-in or guest user with a place chosen:
 * walkthrough, welcome, login, registration with the card check, activation links, password reset
 * and the location picker. Screens are reached with StartHelper's start, welcome, openLink and
 * logIn, then clicked by text and followed. Results are checked through on-screen texts, dialog
 * texts and the messages StartHelper.server collected. Some tests step the activity lifecycle
 * themselves, by hand or with recreate, to check that the flow survives leaving, returning and
 * recreation.
 */
package com.cyralin.app

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.location.Location
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.cyralin.app.StartHelper.click
import com.cyralin.app.StartHelper.dialogTexts
import com.cyralin.app.StartHelper.follow
import com.cyralin.app.StartHelper.texts
import com.cyralin.app.StartHelper.waitUntil
import com.cyralin.app.ui.HomeActivity
import com.cyralin.app.ui.LocationPickerActivity
import com.cyralin.app.ui.LoginActivity
import com.cyralin.app.ui.RegisterActivity
import com.cyralin.app.ui.TopDestinationActivity
import com.cyralin.app.ui.WalkThroughActivity
import com.cyralin.app.ui.WelcomeActivity
import com.cyralin.app.ui.fragments.location.LocationPickerFragment
import com.cyralin.app.ui.view.IconDecoratedEditText
import nl.jool.isic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the launcher to an account and a chosen place, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    @Test
    fun walkthroughPagesEndInGetStartedThatLeadsToWelcome() {
        val walkThrough = StartHelper.start(WalkThroughActivity::class.java)
        // Jumps straight to index 3 without animation so that page is current at once. The
        // assertions treat it as the last page, where the skip view is hidden.
        walkThrough.findViewById<ViewPager>(R.id.pager).setCurrentItem(3, false)
        waitUntil { "Find the discounts around you on the map." in texts(walkThrough) }
        assertTrue(texts(walkThrough).toString(), "Find the discounts around you on the map." in texts(walkThrough))
        assertEquals(View.INVISIBLE, walkThrough.findViewById<View>(R.id.skip).visibility)
        // the dot of the page shown is marked
        val dots = walkThrough.findViewById<RadioGroup>(R.id.indicator)
        // Reads the state color of each indicator dot. The button's current drawable is cast to
        // GradientDrawable, so a dot drawn any other way throws here instead of failing the
        // assertion.
        val colors = (0 until dots.childCount).map { ((dots.getChildAt(it) as RadioButton).buttonDrawable!!.current as GradientDrawable).color!!.defaultColor }
        val grey = walkThrough.getColor(R.color.colorControl)
        // With four dots, only the fourth, for page index 3, is white, and the other three use the
        // control color.
        assertEquals(listOf(grey, grey, grey, walkThrough.getColor(R.color.white)), colors)
        click(walkThrough, "Get started")
        follow(walkThrough, WelcomeActivity::class.java)
    }

    @Test
    fun welcomeOffersAccountsAndAGuestVisitThatPicksAPlaceAfterARestart() {
        val welcome = StartHelper.welcome()
        assertTrue(texts(welcome).toString(), texts(welcome).containsAll(listOf("Log in", "Sign up", "Buy a card", "Get started as a guest")))
        click(welcome, "Get started as a guest")
        val first = follow(welcome, LocationPickerActivity::class.java)
        waitUntil { "Prague" in texts(first) }
        assertTrue(texts(first).toString(), texts(first).containsAll(listOf("Prague", "Amsterdam")))
        // the program is started again before a place is chosen: the picker leads on to Home
        val picker = StartHelper.start(LocationPickerActivity::class.java)
        click(picker, "Prague")
        val destination = follow(picker, TopDestinationActivity::class.java)
        // The destination screen confirms the place, and returnResult hands its result back to the
        // picker, which then starts Home.
        destination.findViewById<View>(R.id.select_location_button).performClick()
        StartHelper.returnResult(destination, picker)
        follow(picker, HomeActivity::class.java)
    }

    @Test
    fun guestSearchesACityAndSeesItsDiscounts() {
        val welcome = StartHelper.welcome()
        click(welcome, "Get started as a guest")
        val picker = follow(welcome, LocationPickerActivity::class.java)
        val search = picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).actionView as SearchView
        // Passing false only sets the query text without submitting it. The partial "Brn" is
        // enough for the suggestion "Brno, Czechia" to appear.
        search.setQuery("Brn", false)
        click(picker, "Brno, Czechia")
        val home = follow(picker, HomeActivity::class.java)
        waitUntil { "Half-price entry" in texts(home) }
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Brno", "Half-price entry")))
        // An offer that is not among Brno's discounts must be absent, so Home shows only the
        // picked city's list.
        assertTrue(texts(home).toString(), "10% off all drinks" !in texts(home))
    }

    @Test
    fun standInUserLogsInAndGetsTheAccountMenu() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        // Opens the drawer without animation so its menu is laid out at once. "Log out" shows up
        // only in the logged-in menu.
        home.findViewById<DrawerLayout>(R.id.view_drawer).openDrawer(home.findViewById<View>(R.id.navigation_view), false)
        waitUntil { "Log out" in texts(home) }
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Profile", "Favourites", "Log out")))
    }

    @Test
    fun wrongPasswordIsRefused() {
        val welcome = StartHelper.welcome()
        welcome.findViewById<View>(R.id.login).performClick()
        val login = follow(welcome, LoginActivity::class.java)
        // The password differs by one character from the one that works in other tests.
        StartHelper.logIn(login, "anna@example.com", "Secret124")
        waitUntil { "Wrong e-mail or password." in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Wrong e-mail or password." in dialogTexts())
        // After the refusal the login screen stays open instead of leading on.
        assertTrue(!login.isFinishing)
    }

    @Test
    fun activationLinkWithABadTokenIsRefused() {
        // The server refuses this link's token, so the login screen opens with the failure dialog.
        // A later login with the account's password is then refused because the account is not
        // activated.
        val login = StartHelper.openLink("https://www.studentcard.example/en/activateAccount?activateAccountToken=act-cleo-0000&email=cleo@example.com", LoginActivity::class.java)
        waitUntil { "The validation failed." in dialogTexts() }
        assertTrue(dialogTexts().toString(), "The validation failed." in dialogTexts())
        StartHelper.logIn(login, "cleo@example.com", "Welcome1")
        val notActivated = "Your account is not activated yet. Open the link in the e-mail we sent you."
        waitUntil { notActivated in dialogTexts() }
        assertTrue(dialogTexts().toString(), notActivated in dialogTexts())
    }

    @Test
    fun forgottenPasswordSendsAResetEmail() {
        val welcome = StartHelper.welcome()
        welcome.findViewById<View>(R.id.login).performClick()
        val login = follow(welcome, LoginActivity::class.java)
        click(login, "Forgot your password?")
        // The reset address is asked for in an AlertDialog, whose field is filled in and whose
        // positive button is pressed as a user would.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.email_address)!!.setText("anna@example.com")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "E-mail sent" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "E-mail sent" in dialogTexts())
        // The request is confirmed by a recorded message addressed to the account.
        assertTrue(StartHelper.server.messages().toString(), StartHelper.server.messages().any { it["to"] == "anna@example.com" })
    }

    @Test
    fun cardHolderRegistersFromTheLinkAndActivatesTheAccountFromTheEmail() {
        // The link carries the card number, a plus-encoded name and the e-mail as query
        // parameters, and the screen prefills its fields from them.
        val link = "https://www.studentcard.example/cz/register?cardsn=S203111222333D&cardname=Dana+Kral&email=dana@example.com"
        val register = StartHelper.openLink(link, RegisterActivity::class.java)
        assertEquals("S203111222333D", register.findViewById<EditText>(R.id.card_number).text.toString())
        assertEquals("Dana Kral", register.findViewById<EditText>(R.id.student_name).text.toString())
        register.findViewById<View>(R.id.check_button).performClick()
        // After the check, the card number is shown grouped with spaces, which marks the check
        // result as being on screen.
        waitUntil { "S 203 111 222 333 D" in texts(register) }
        assertTrue(texts(register).toString(), texts(register).containsAll(listOf("S 203 111 222 333 D", "Dana Kral", "dana@example.com")))
        register.findViewById<IconDecoratedEditText>(R.id.confirm_email).setText("dana@example.com")
        register.findViewById<IconDecoratedEditText>(R.id.password).setText("Danuska77")
        register.findViewById<CheckBox>(R.id.agreement).isChecked = true
        register.findViewById<View>(R.id.button_register).performClick()
        waitUntil { "Account created" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Account created" in dialogTexts())
        // the link of the activation e-mail
        val mail = StartHelper.server.messages().single { it["type"] == "activation" && it["to"] == "dana@example.com" }
        val login = StartHelper.openLink("https://www.studentcard.example/cz/en/activateAccount?activateAccountToken=${mail["token"]}&email=dana@example.com", LoginActivity::class.java)
        waitUntil { "Validation successful" in dialogTexts() }
        // Activation fills the login's e-mail field from the link.
        assertEquals("dana@example.com", login.findViewById<EditText>(R.id.email).text.toString())
        StartHelper.logIn(login, "dana@example.com", "Danuska77")
        // A newly activated account goes on to the location picker after its first login.
        follow(login, LocationPickerActivity::class.java)
    }

    @Test
    fun cardCheckFallsBackFromTheNameToTheBirthDate() {
        // The name sent does not match the card. The check asks for the name again and, after the
        // second name, for the birth date.
        val register = checkCard("Dana Novak")
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.name) != null }
        val nameDialog = ShadowDialog.getLatestDialog() as AlertDialog
        nameDialog.findViewById<EditText>(R.id.name)!!.setText("Dana Novakova")
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.birth_date) != null }
        val birthDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Tapping the birth date field opens a DatePickerDialog, which becomes the latest dialog.
        birthDialog.findViewById<View>(R.id.birth_date)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so 0 is January and this sets 20 January 2003.
        picker.updateDate(2003, 0, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the picked date reach the birth date dialog before its positive button sends the
        // check.
        StartHelper.idle()
        birthDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "S 203 111 222 333 D" in texts(register) }
        // The card is then shown with the name "Dana Kral", not either of the names typed.
        assertTrue(texts(register).toString(), texts(register).containsAll(listOf("S 203 111 222 333 D", "Dana Kral")))
    }

    /** From the welcome screen's sign-up to the card check, sent with this name. */
    private fun checkCard(name: String): RegisterActivity {
        val welcome = StartHelper.welcome()
        welcome.findViewById<View>(R.id.sign_up).performClick()
        val register = follow(welcome, RegisterActivity::class.java)
        register.findViewById<EditText>(R.id.card_number).setText("S203111222333D")
        register.findViewById<EditText>(R.id.student_name).setText(name)
        // The check runs asynchronously, so callers wait for its result themselves.
        register.findViewById<View>(R.id.check_button).performClick()
        return register
    }

    @Test
    fun currentLocationThatArrivesAfterTheAppWasLeftAndResumedLeadsHome() {
        val welcome = StartHelper.welcome()
        click(welcome, "Get started as a guest")
        val picker = follow(welcome, LocationPickerActivity::class.java)
        // the user leaves the program and comes back to the picker
        InstrumentationRegistry.getInstrumentation().apply {
            callActivityOnPause(picker)
            callActivityOnStop(picker)
            callActivityOnRestart(picker)
            callActivityOnStart(picker)
            callActivityOnResume(picker)
        }
        StartHelper.idle()
        // the device's location provider hands the picker the current location
        val fragment = picker.supportFragmentManager.findFragmentById(R.id.location_picker_fragment) as LocationPickerFragment
        // Calls the fragment's location listener directly with a fixed location, as the device's
        // provider would. The picker must still act on it after the resume.
        fragment.userLocationComponent.onSuccess(Location("fused").apply { latitude = 50.0815; longitude = 14.4144 })
        follow(picker, HomeActivity::class.java)
    }

    @Test
    fun backFromTheRegistrationAfterARecreationReturnsToTheCardCheck() {
        val welcome = StartHelper.welcome()
        welcome.findViewById<View>(R.id.sign_up).performClick()
        // Builds the registration activity from the intent the sign-up click started. The
        // controller is kept so the same activity can be recreated later.
        val controller = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val register = controller.get()
        register.findViewById<EditText>(R.id.card_number).setText("S203111222333D")
        register.findViewById<EditText>(R.id.student_name).setText("Dana Kral")
        register.findViewById<View>(R.id.check_button).performClick()
        waitUntil { "S 203 111 222 333 D" in texts(register) }
        // recreate destroys and rebuilds the activity as on a configuration change. From here
        // register points at the destroyed instance, and recreated is the live one.
        val recreated = controller.recreate().get()
        StartHelper.idle()
        // Back from the shown check result must bring the card check step back, with its button
        // visible, although that step was passed before the recreation.
        recreated.onBackPressed()
        waitUntil { recreated.findViewById<View>(R.id.check_button)?.isShown == true }
        assertTrue(texts(recreated).toString(), recreated.findViewById<View>(R.id.check_button)?.isShown == true)
    }
}
