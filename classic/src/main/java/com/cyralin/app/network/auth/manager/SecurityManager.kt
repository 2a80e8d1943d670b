/*
 * Wraps the security service's account calls as Rx Completable and Single streams and keeps the
 * shared token repository in step with them. Login saves the returned token marked as user auth,
 * and logout clears the stored token whatever the outcome. The remaining calls pass their
 * arguments straight to the service.
 */
package com.cyralin.app.network.auth.manager

import com.cyralin.app.network.auth.api.SecurityService
import com.cyralin.app.network.auth.model.RegistrationUserModel
import com.cyralin.app.network.auth.model.TokenType
import com.cyralin.app.network.auth.repository.AuthTokenRepository
import io.reactivex.Completable
import io.reactivex.Single

class SecurityManager(
    private val securityService: SecurityService,
    private val tokenRepository: AuthTokenRepository
) {

    fun register(user: RegistrationUserModel): Completable {
        return securityService.register(user.username, user.password, user.registrationInfoMap)
    }

    fun login(username: String, password: String): Completable {
        // The token is copied with authType set to USER_AUTH before saving, so that once it
        // expires the access token interceptor renews it through ensureTokenValidity. If the
        // request fails, nothing is saved.
        return securityService
            .requestAccessToken(username, password, "password")
            .doOnSuccess { token -> tokenRepository.saveAccessToken(token.copy(authType = TokenType.USER_AUTH)) }
            .ignoreElement()
    }

    fun logout(): Completable {
        // doFinally clears the stored token on success, error or disposal alike.
        return securityService.logout().doFinally { tokenRepository.clear() }
    }

    fun resendVerificationCode(username: String, type: Int): Completable {
        // Sent through the reset-password endpoint with an empty third argument.
        return securityService.resetPassword(username, type, "")
    }

    fun changePassword(oldPwd: String, newPwd: String): Single<String> {
        return securityService.changePassword(oldPwd, newPwd)
    }

    fun deleteAccount(accountToken: String): Completable {
        return securityService.activateAccount(accountToken)
    }
}
