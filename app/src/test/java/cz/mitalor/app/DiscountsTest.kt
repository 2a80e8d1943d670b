package cz.mitalor.app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.card.CredentialsStore
import app.common.DiscountsScreen
import app.credentials.toCredentials
import app.event.Event
import app.preferences.PreferencesStore
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.CredentialsScope
import kotlinx.coroutines.runBlocking
import storage.SecureStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscountsTest {
    private val shownCards = mutableListOf<Unit>()

    @After
    fun stop() {
        StartHelper.server.stop()
        StartHelper.stop()
    }

    /** Signs the user in through the program's token service and credential store. */
    private fun signIn(email: String, password: String) {
        val token = runBlocking { GlobalContext.get().get<SecureStorage>().requestToken("password", email, password) }
        GlobalContext.get().get<CredentialsStore>().setCredentials(token.toCredentials(CredentialsScope.PRIVATE))
    }

    /** The discounts tab of a user signed in who chose Czechia. */
    private fun discounts(email: String = "anna@example.com", password: String = "Secret123", event: Event? = null): ComponentActivity {
        StartHelper.start()
        signIn(email, password)
        GlobalContext.get().get<PreferencesStore>().saveCountry(Country(203, "Czechia"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DiscountsScreen(event, { shownCards.add(Unit) }, {}, {}, {}) }
        return activity
    }

    private fun ComponentActivity.waitFor(text: String) = StartHelper.waitFor(this) { text in it }.also {
        assertTrue(it.toString(), text in it)
    }

    @Test
    fun providersNearTheUsersCountryAreListed() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        activity.waitFor("Museum of Light")
    }

    @Test
    fun aProviderShowsItsBenefitsAndAValidCardRedeemsOneByShowingTheCard() {
        val activity = discounts()
        activity.waitFor("Cafe Lumen")
        StartHelper.click(activity, "Cafe Lumen")
        // opened from the list, the first benefit is open
        activity.waitFor("Get the discount")
        StartHelper.click(activity, "Get the discount")
        StartHelper.waitFor(activity) { shownCards.isNotEmpty() }
        assertEquals(1, shownCards.size)
    }

    @Test
    fun anExpiredCardIsRefusedWithTheDialog() {
        val activity = discounts("ben@example.com", "Password1")
        activity.waitFor("Cafe Lumen")
        StartHelper.click(activity, "Cafe Lumen")
        activity.waitFor("Get the discount")
        StartHelper.click(activity, "Get the discount")
        activity.waitFor("Your card has expired")
        assertTrue(shownCards.isEmpty())
    }
}
