package org.cyralin.sdk

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.cyralin.sdk.SdkStandIn.clientCredentials
import org.cyralin.sdk.SdkStandIn.hostTokens
import org.cyralin.sdk.virtualid.IsicVirtualIdSdk
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.CardInfo
import org.cyralin.sdk.virtualid.model.CardState
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.GetStrategy
import org.cyralin.sdk.virtualid.model.LogLevel
import org.cyralin.sdk.virtualid.model.exception.IsicSdkException
import org.cyralin.sdk.virtualid.model.exception.IsicSdkNotConfiguredException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The headless calls a host program makes: configure, get the virtual card, clear. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IsicVirtualIdSdkTest {

    /**
     * A getter, so each access returns the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = SdkStandIn.reset()

    @Test
    fun clientCredentialsGetTheCardOfTheGivenCardInfo() = runBlocking {
        // The number is given with spaces, "S420 1234 5678 9A", and comes back as cardId
        // "S420123456789A" with the spaces removed.
        IsicVirtualIdSdk.configure(context, clientCredentials(CardInfo("S420 1234 5678 9A", "Anna Novak")))

        val card = IsicVirtualIdSdk.getVirtualId(GetStrategy.FRESH).getOrThrow()

        assertEquals("S420123456789A", card.cardId)
        assertEquals(CardState.VALID, card.cardState)
        assertEquals(2099, card.validTo.year)
    }

    @Test
    fun hostTokensGetTheSignedInUsersCard() = runBlocking {
        IsicVirtualIdSdk.configure(context, hostTokens("anna@example.com", "Secret123"), Environment.Staging)

        assertEquals("S420123456789A", IsicVirtualIdSdk.getVirtualId().getOrThrow().cardId)
    }

    @Test
    fun aCardOnceFetchedIsReadFromTheDeviceByALaterSession() = runBlocking {
        IsicVirtualIdSdk.configure(context, clientCredentials(CardInfo("S420123456789A", "Anna Novak")))
        IsicVirtualIdSdk.getVirtualId(GetStrategy.FRESH).getOrThrow()

        // The new session has no CardInfo, so CACHED_ONLY can only succeed by reading the card the
        // earlier session stored on the device.
        IsicVirtualIdSdk.configure(context, clientCredentials())
        val cached = IsicVirtualIdSdk.getVirtualId(GetStrategy.CACHED_ONLY)

        assertEquals("S420123456789A", cached.getOrThrow().cardId)
    }

    @Test
    fun clearRemovesTheCachedCard() = runBlocking {
        IsicVirtualIdSdk.configure(context, clientCredentials(CardInfo("S420123456789A", "Anna Novak")))
        IsicVirtualIdSdk.getVirtualId(GetStrategy.FRESH).getOrThrow()

        IsicVirtualIdSdk.clear()

        val cached = IsicVirtualIdSdk.getVirtualId(GetStrategy.CACHED_ONLY)
        // Clearing must produce the specific CacheEmptyException, not just any failure.
        assertTrue(cached.exceptionOrNull() is IsicSdkException.CacheEmptyException)
    }

    @Test
    fun anotherEnvironmentDropsTheStoredCard() = runBlocking {
        IsicVirtualIdSdk.configure(context, clientCredentials(CardInfo("S420123456789A", "Anna Novak")))
        IsicVirtualIdSdk.getVirtualId(GetStrategy.FRESH).getOrThrow()

        // The credentials are the same but the environment differs, which must drop the stored
        // card. Only a failure is required here, not a particular exception.
        IsicVirtualIdSdk.configure(context, clientCredentials(), Environment.Staging)

        assertTrue(IsicVirtualIdSdk.getVirtualId(GetStrategy.CACHED_ONLY).isFailure)
    }

    @Test
    fun aNameThatIsNotOnTheCardIsRefused() = runBlocking {
        // The number is valid, but the holder's name doesn't match it.
        IsicVirtualIdSdk.configure(context, clientCredentials(CardInfo("S420123456789A", "Ben de Vries")))

        val result = IsicVirtualIdSdk.getVirtualId(GetStrategy.FRESH)

        assertTrue(result.exceptionOrNull() is IsicSdkException.InvalidCredentialsException)
    }

    @Test
    fun withoutCardInfoTheCardCantBeFetched() = runBlocking {
        IsicVirtualIdSdk.configure(context, clientCredentials())

        val result = IsicVirtualIdSdk.getVirtualId(GetStrategy.FRESH)

        // FRESH needs card info. Without it, the call fails with NoCardInfoProvidedException.
        assertTrue(result.exceptionOrNull() is IsicSdkException.NoCardInfoProvidedException)
    }

    @Test
    fun anExpiredHostTokenIsRefreshedAndTheCallRepeated() = runBlocking {
        val signedIn = hostTokens("anna@example.com", "Secret123").tokenProvider
        var refreshed = false
        // Returns "expired-token" until getRefreshedAccessToken has been called once, and the
        // signed-in token after that. The card can only arrive if the SDK refreshes the token and
        // repeats the request.
        val expiring = object : AccessTokenProvider {
            override suspend fun getAccessToken() = if (refreshed) signedIn.getAccessToken() else "expired-token"
            override suspend fun getRefreshedAccessToken() = signedIn.getAccessToken().also { refreshed = true }
        }
        IsicVirtualIdSdk.configure(context, AuthorizationMethod.OAuth(expiring))

        val card = IsicVirtualIdSdk.getVirtualId(GetStrategy.FRESH)

        // The refresh must have happened, and the repeated call must return the card.
        assertTrue(refreshed)
        assertEquals("S420123456789A", card.getOrThrow().cardId)
    }

    /**
     * The exception escapes the call rather than arriving inside a failed Result, so JUnit's
     * expected clause catches it.
     */
    @Test(expected = IsicSdkNotConfiguredException::class)
    fun callsBeforeConfigureAreRefused() {
        // setUp has ended any session, so the SDK reports itself as not configured.
        assertFalse(IsicVirtualIdSdk.isConfigured)
        runBlocking { IsicVirtualIdSdk.getVirtualId() }
    }

    @Test
    fun logsReachLogcatOnlyAtTheChosenLevel() = runBlocking {
        IsicVirtualIdSdk.configure(context, clientCredentials(), logLevel = LogLevel.INFO)
        // At INFO, the message logged when configure completes reaches the log.
        assertTrue(ShadowLog.getLogs().any { it.msg == "Configuring ISIC SDK ... completed" })

        // Clearing the log means only what follows is checked: with level NONE, clear's message
        // must not be logged.
        ShadowLog.clear()
        IsicVirtualIdSdk.configure(context, clientCredentials(), logLevel = LogLevel.NONE)
        IsicVirtualIdSdk.clear()

        assertTrue(ShadowLog.getLogs().none { it.msg.startsWith("Clearing ISIC SDK data") })
    }
}
