package app.session2

import cz.mitalor.core.network.domain.model.Result

/**
 * Signs a user in with e-mail and password.
 */
interface LoginService {
    suspend fun login(email: String, password: String): Result<Unit>
}
