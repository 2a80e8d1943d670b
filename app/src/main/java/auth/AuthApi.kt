package auth

import app.card.CredentialsStore
import app.service.AppService
import cz.mitalor.core.network.domain.model.CredentialsScope
import session.SessionExpired

/**
 * Ends the session: the stored credentials are dropped, and a forced log out of a signed in user
 * tells the app that the user's session expired.
 */
class AuthApi(private val credentialsStore: CredentialsStore, private val events: AppService) {
    fun logOut(forced: Boolean) {
        val signedIn = credentialsStore.getCredentials()?.scope == CredentialsScope.PRIVATE
        credentialsStore.setCredentials(null)
        if (forced && signedIn) {
            events.send(SessionExpired)
        }
    }
}
