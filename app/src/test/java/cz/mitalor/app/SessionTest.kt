/*
 * Tests the session's lifetime: renewing an expired token, a token the back end refuses, logging
 * out from the More tab, and a forced update demanded by the remote config. Credentials come from
 * StartHelper.signIn and are then altered directly in the Koin CredentialsStore, before or while
 * the activity runs. The checks poll that store, since its changes do not come from the test's own
 * steps. The @After adds clearing of the Remote Config cache and storage clients to
 * StartHelper.finish.
 */
package cz.mitalor.app

import app.card.CredentialsStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import cz.mitalor.app.StartHelper.clickThrough
import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.CredentialsScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @After
    fun finish() {
        StartHelper.finish()
        // the config's caches outlive the test's Firebase: the next test starts with no forced update
        ConfigCacheClient.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
    }

    /**
     * A getter, not a stored value: Koin is stopped after each test, so each read takes the
     * current container's store.
     */
    private val store get() = GlobalContext.get().get<CredentialsStore>()

    @Test
    fun aTokenPastItsExpiryIsRenewedBeforeItIsUsed() {
        StartHelper.signIn("anna@example.com", "Secret123")
        val signedIn = store.getCredentials()!!
        // Keeps the signed-in token but moves its expiry a second into the past, so it is already
        // expired when the program starts.
        store.setCredentials(signedIn.copy(expiration = System.currentTimeMillis() - 1000))
        val activity = StartHelper.start().get()
        StartHelper.waitFor(activity) { "Home" in it }
        StartHelper.waitFor(activity) { store.getCredentials()!!.expiration > System.currentTimeMillis() }
        val renewed = store.getCredentials()!!
        // The same access value is required after renewal; only the expiry may change.
        assertEquals(signedIn.access, renewed.access)
        assertTrue(renewed.expiration > System.currentTimeMillis())
    }

    @Test
    fun aSessionTheBackEndRefusesEndsOnTheSessionExpiredScreen() {
        StartHelper.signIn("anna@example.com", "Secret123")
        val program = StartHelper.start()
        val activity = program.get()
        StartHelper.waitFor(activity) { "Home" in it }
        // Set while the session is up, so the last check can tell whether ending the session
        // cleared it.
        store.setPassword("1234")
        // the session runs out while the user is away, and the back end no longer knows it
        store.setCredentials(Credentials("revoked", "bearer", System.currentTimeMillis() - 1000, CredentialsScope.PRIVATE))
        // The pause and resume stands for the user coming back, and the test relies on it to make
        // the program meet the revoked credentials.
        program.pause().resume()
        val expired = StartHelper.waitFor(activity) { "Session expired" in it }
        assertTrue(expired.toString(), "Please sign in again." in expired)
        assertTrue(store.getCredentials()?.scope != CredentialsScope.PRIVATE)
        val login = clickThrough(activity, "Sign in", "Welcome")
        assertTrue(login.toString(), "Welcome" in login)
        // signing in again starts from nothing that the ended session kept
        assertFalse(store.checkPassword("1234"))
    }

    @Test
    fun aSignedInUserLogsOutFromTheMoreTabToTheLoginEntry() {
        val activity = StartHelper.startSignedIn()
        StartHelper.waitFor(activity) { it.count { t -> t == "Home" } == 2 }
        clickThrough(activity, "More", "Log out")
        val logout = clickThrough(activity, "Log out", "Sign in")
        assertTrue(logout.toString(), "Session expired" !in logout)
        // the user's credentials are dropped as the log out screen shows
        StartHelper.waitFor(activity) { store.getCredentials()?.scope != CredentialsScope.PRIVATE }
        // takeIf turns non-PRIVATE credentials into null, so either no credentials or guest-like
        // ones pass.
        assertNull(store.getCredentials()?.takeIf { it.scope == CredentialsScope.PRIVATE })
        // Back leaves the log out for the login entry, not for the signed out user's card
        activity.onBackPressedDispatcher.onBackPressed()
        val login = StartHelper.waitFor(activity) { "Welcome" in it }
        assertTrue(login.toString(), "Welcome" in login && "Card" !in login)
        assertFalse(store.checkPassword("Secret123"))
    }

    @Test
    fun aVersionBelowTheMinimalOneMustBeUpdatedFromTheStore() {
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("version" to """{"minimal":"99.0.0","latest":"99.1.0"}"""))
        // setDefaultsAsync returns a Task; this loop sleeps until it completes, so the defaults
        // are in place before the program reads "version".
        while (!defaults.isComplete) Thread.sleep(10)
        val activity = StartHelper.start().get()
        clickThrough(activity, "Update", "Update")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.example.app", opened.dataString)
        // This test never signs in, so no PRIVATE credentials may exist after the start.
        assertNull(store.getCredentials()?.takeIf { it.scope == CredentialsScope.PRIVATE })
    }
}
