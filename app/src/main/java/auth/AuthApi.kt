package auth

import app.card.CredentialsStore
import app.service.AppService
import session.SessionExpired

/**
 * Ends the user's session: the stored credentials are dropped, and a forced log out tells the app
 * that the session expired.
 */
class AuthApi(private val credentialsStore: CredentialsStore, private val events: AppService) {
    fun logOut(forced: Boolean) {
        credentialsStore.setCredentials(null)
        if (forced) {
            events.send(SessionExpired)
        }
    }
}
