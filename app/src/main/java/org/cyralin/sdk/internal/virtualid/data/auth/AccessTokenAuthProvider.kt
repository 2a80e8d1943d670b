/*
 * Ktor auth provider that puts the token from AccessTokenProvider on every request, as a Bearer
 * Authorization header and an access_token header, and answers refresh requests by asking that
 * provider for a refreshed token.
 */
package org.cyralin.sdk.internal.virtualid.data.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider

internal class AccessTokenAuthProvider(
	private val accessTokenProvider: AccessTokenProvider,
) : AuthProvider {

	companion object {
		@JvmStatic
		fun noOp() = Unit
	}

	/**
	 * Matches any challenge, so this provider handles every auth header.
	 */
	override fun isApplicable(auth: HttpAuthHeader): Boolean = true

	override suspend fun addRequestHeaders(
		request: HttpRequestBuilder,
		authHeader: HttpAuthHeader?,
	) {
		val token = accessTokenProvider.getAccessToken()
		request.headers.apply {
			// Cleared first because append would otherwise leave two Authorization values.
			if (contains(HttpHeaders.Authorization)) {
				remove(HttpHeaders.Authorization)
			}
			append(HttpHeaders.Authorization, "Bearer $token")
			remove("access_token")
			append("access_token", token)
		}
	}

	@Deprecated("Deprecated in super class")
	override val sendWithoutRequest: Boolean
		get() = error("Deprecated")

	/**
	 * True sends the headers up front instead of waiting for a 401 challenge.
	 */
	override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean = true

	override suspend fun refreshToken(response: HttpResponse): Boolean {
		val newToken = accessTokenProvider.getRefreshedAccessToken()
		// Success only means a non-null token came back; it is not stored here, and each
		// addRequestHeaders call reads getAccessToken again.
		return newToken != null
	}

}
