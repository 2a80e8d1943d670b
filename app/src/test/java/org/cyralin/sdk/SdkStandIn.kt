package org.cyralin.sdk

import android.os.Looper
import backend.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.cyralin.sdk.virtualid.IsicVirtualIdSdk
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.CardInfo
import org.robolectric.Shadows.shadowOf

/** The back end's stand-ins for the SDK (and the host program, for its users' tokens), and what the tests share. */
object SdkStandIn {
    val sdk: StubServer = StubServer.start("sdk").also { it.setUrlProperties() }
    val app: StubServer = StubServer.start("app").also { it.setUrlProperties() }

    fun clientCredentials(cardInfo: CardInfo? = null) =
        AuthorizationMethod.ClientCredentials("sdk-client", "sdk-secret", "https://partner.example/callback", cardInfo)

    /** Signs a user of the host program in at its stand-in and hands the user's token to the SDK. */
    fun hostTokens(email: String, password: String): AuthorizationMethod.OAuth {
        val connection = URL(app.url() + "api/oauth2/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write("grant_type=password&username=${URLEncoder.encode(email, "UTF-8")}&password=$password".toByteArray())
        }
        val token = Regex("\"access_token\":\"([^\"]+)\"").find(connection.inputStream.reader().readText())!!.groupValues[1]
        return AuthorizationMethod.OAuth(object : AccessTokenProvider {
            override suspend fun getAccessToken() = token
            override suspend fun getRefreshedAccessToken() = token
        })
    }

    /** Ends the SDK session that an earlier test left in the process-wide SDK object. */
    fun reset() {
        IsicVirtualIdSdk.session?.destroy()
        IsicVirtualIdSdk.session = null
    }

    /** Runs the main looper until [done] holds, while the SDK's background work goes on. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
