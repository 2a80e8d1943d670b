package card

import api.safeApiCall
import app.card.SessionRefresh
import app.card.SourceHolder
import cz.mitalor.core.network.domain.model.Result

/**
 * The account requests made before sign in: a password reset e-mail to the given address.
 */
class CardConfig(private val passwords: SourceHolder) {
    suspend fun requestPasswordReset(email: String): Result<Unit> = safeApiCall { SessionRefresh(passwords, email).refresh() }
}
