package cz.mitalor.app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.card.CredentialsStore
import app.discounts.DiscountProvidersScreen
import app.discounts.DiscountsViewModel
import app.preferences.PreferencesStore
import backend.StubServer
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.CredentialsScope
import java.net.HttpURLConnection
import java.net.URI
import java.util.Base64
import org.junit.After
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

    @Test
    fun providersNearTheUsersCountryAreListed() {
        StartHelper.start()
        signIn("anna@example.com", "Secret123")
        GlobalContext.get().get<PreferencesStore>().saveCountry(Country(203, "Czechia"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DiscountProvidersScreen(DiscountsViewModel(), mutableStateOf(null)) }
        val texts = StartHelper.waitFor(activity) { "Cafe Lumen" in it }
        println(texts)
        assertTrue(texts.toString(), "Cafe Lumen" in texts)
    }
}
