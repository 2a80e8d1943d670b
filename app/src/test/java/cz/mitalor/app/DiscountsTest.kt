package cz.mitalor.app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.card.CredentialsStore
import app.common.DiscountsScreen
import app.event.Event
import app.preferences.PreferencesStore
import backend.StubServer
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.CredentialsScope
import java.net.HttpURLConnection
import java.net.URI
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscountsTest {
    private lateinit var server: StubServer
    private val shownCards = mutableListOf<Unit>()

    @Before
    fun startBackEnd() {
        server = StubServer.start("app")
        server.setUrlProperties()
    }

    @After
    fun stop() {
        server.stop()
        StartHelper.stop()
    }

    /** Signs the user in through the program's credential store, with a token from the back end. */
    private fun signIn(email: String, password: String) {
        val connection = URI(server.url() + "api/oauth2/token").toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("android:YOUR_CLIENT_SECRET".toByteArray()))
        connection.outputStream.use { it.write("grant_type=password&username=$email&password=$password".toByteArray()) }
        val body = connection.inputStream.bufferedReader().readText()
        val token = Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
        val expires = Regex("\"expires_in\"\\s*:\\s*(\\d+)").find(body)!!.groupValues[1].toLong()
        GlobalContext.get().get<CredentialsStore>().setCredentials(Credentials(token, "bearer", expires, CredentialsScope.PRIVATE))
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
