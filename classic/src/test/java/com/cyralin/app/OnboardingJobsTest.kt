package com.cyralin.app

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.cyralin.app.StartHelper.click
import com.cyralin.app.StartHelper.dialogTexts
import com.cyralin.app.StartHelper.follow
import com.cyralin.app.StartHelper.texts
import com.cyralin.app.StartHelper.waitUntil
import com.cyralin.app.ui.HomeActivity
import com.cyralin.app.ui.LocationPickerActivity
import com.cyralin.app.ui.LoginActivity
import com.cyralin.app.ui.WalkThroughActivity
import com.cyralin.app.ui.WelcomeActivity
import nl.jool.isic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs C2-C8: from the launcher to an account and a chosen place, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    @Test
    fun walkthroughPagesEndInGetStartedThatLeadsToWelcome() {
        val walkThrough = StartHelper.start(WalkThroughActivity::class.java)
        walkThrough.findViewById<ViewPager>(R.id.pager).setCurrentItem(3, false)
        waitUntil { "Find the discounts around you on the map." in texts(walkThrough) }
        assertTrue(texts(walkThrough).toString(), "Find the discounts around you on the map." in texts(walkThrough))
        assertEquals(View.INVISIBLE, walkThrough.findViewById<View>(R.id.skip).visibility)
        click(walkThrough, "Get started")
        follow(walkThrough, WelcomeActivity::class.java)
    }

    @Test
    fun welcomeOffersAccountsAndAGuestVisit() {
        val welcome = StartHelper.welcome()
        assertTrue(texts(welcome).toString(), texts(welcome).containsAll(listOf("Log in", "Sign up", "Buy a card", "Get started as a guest")))
        click(welcome, "Get started as a guest")
        val picker = follow(welcome, LocationPickerActivity::class.java)
        waitUntil { "Prague" in texts(picker) }
        assertTrue(texts(picker).toString(), texts(picker).containsAll(listOf("Prague", "Amsterdam")))
    }

    @Test
    fun guestSearchesACityAndSeesItsDiscounts() {
        val welcome = StartHelper.welcome()
        click(welcome, "Get started as a guest")
        val picker = follow(welcome, LocationPickerActivity::class.java)
        val search = picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).actionView as SearchView
        search.setQuery("Brn", false)
        click(picker, "Brno, Czechia")
        val home = follow(picker, HomeActivity::class.java)
        waitUntil { "Half-price entry" in texts(home) }
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Brno", "Half-price entry")))
        assertTrue(texts(home).toString(), "10% off all drinks" !in texts(home))
    }

    @Test
    fun standInUserLogsInAndGetsTheAccountMenu() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        home.findViewById<DrawerLayout>(R.id.view_drawer).openDrawer(home.findViewById<View>(R.id.navigation_view), false)
        waitUntil { "Log out" in texts(home) }
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Profile", "Favourites", "Log out")))
    }

    @Test
    fun wrongPasswordIsRefused() {
        val welcome = StartHelper.welcome()
        welcome.findViewById<View>(R.id.login).performClick()
        val login = follow(welcome, LoginActivity::class.java)
        StartHelper.logIn(login, "anna@example.com", "Secret124")
        waitUntil { "Wrong e-mail or password." in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Wrong e-mail or password." in dialogTexts())
        assertTrue(!login.isFinishing)
    }
}
