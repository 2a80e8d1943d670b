package app.security.auth

import cz.mitalor.core.network.domain.model.Result

/** Sends the parent's consent code again, to the given e-mail. */
interface AuthRepository {
    suspend fun sendEmailCode(email: String): Result<Unit>
}
