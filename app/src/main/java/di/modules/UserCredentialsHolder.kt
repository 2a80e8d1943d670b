package di.modules

import app.card.CredentialsStore
import app.session2.TokenProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider

/**
 * The signed in user's token for the SDK: the stored one, or a refreshed one when the SDK's call
 * was refused.
 */
class UserCredentialsHolder(
    private val credentialsStore: CredentialsStore,
    private val tokenProvider: TokenProvider,
) : AccessTokenProvider {
    override suspend fun getAccessToken(): String =
        credentialsStore.getCredentials()?.access ?: withContext(Dispatchers.IO) { tokenProvider.getAccessToken(false) }

    override suspend fun getRefreshedAccessToken(): String? =
        withContext(Dispatchers.IO) { tokenProvider.getAccessToken(true) }.takeIf { it.isNotEmpty() }
}
