/*
 * Exchanges credentials with an OAuth-style authorization server using form-encoded POSTs. It
 * trades an authorization code or a refresh token for bearer tokens, and looks up a card by holder
 * name and number to obtain an authorization code. Each call runs its request through
 * onSuccessfulResponse or onSuccessfulResponseWithResult, which turn the response body into a
 * Result. That Result then passes through mapInvalidRequestTo, which turns client-error failures
 * reporting "invalid_request" into InvalidCredentialsException.
 */
package org.cyralin.sdk.internal.virtualid.data.remote

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Parameters
import kotlinx.serialization.json.Json
import org.cyralin.sdk.internal.virtualid.data.model.IsicBearerTokensEntity
import org.cyralin.sdk.internal.virtualid.data.model.toIsicBearerTokens
import org.cyralin.sdk.internal.virtualid.data.model.VerifyUserResultEntity
import org.cyralin.sdk.internal.virtualid.domain.ext.onSuccessfulResponse
import org.cyralin.sdk.internal.virtualid.domain.ext.onSuccessfulResponseWithResult
import org.cyralin.sdk.internal.virtualid.domain.model.IsicBearerTokens
import org.cyralin.sdk.internal.virtualid.domain.model.VerifyCardFailedException
import org.cyralin.sdk.virtualid.model.exception.IsicSdkException

internal class PublicIsicApiImpl(
    private val httpClient: HttpClient,
    private val jsonParser: Json,
    private val amBaseUrl: String,
    private val clientId: String,
    private val clientSecret: String,
    private val redirectUri: String,
) : AuthApi {
    /**
     * Plain concatenation with a path that has no leading slash, so amBaseUrl must end in "/". For
     * example, "host/" gives "host/am/oauth2.0/authorization/card_info".
     */
    private fun buildCardInfoUrl(): String = "$amBaseUrl$cardInfoPath"

    private fun buildAccessTokenUrl(): String = "$amBaseUrl$accessTokenPath"

    /**
     * Sends the authorization_code grant with this instance's client credentials and redirect URI.
     * A successful body is decoded as IsicBearerTokensEntity and converted to domain tokens.
     */
    override suspend fun exchangeAuthCode(authCode: String): Result<IsicBearerTokens> {
        return onSuccessfulResponse(
            doRequest = {
                httpClient.submitForm(
                    buildAccessTokenUrl(),
                    Parameters.build {
                        append("grant_type", "authorization_code")
                        append("client_id", clientId)
                        append("client_secret", clientSecret)
                        append("redirect_uri", redirectUri)
                        append("code", authCode)
                    },
                )
            },
            onSuccess = {
                val content = it.bodyAsText(Charsets.UTF_8)
                jsonParser.decodeFromString(IsicBearerTokensEntity.serializer(), content).toIsicBearerTokens()
            },
        ).mapInvalidRequestTo(IsicSdkException.InvalidCredentialsException())
    }

    /**
     * The clientId and clientSecret parameters shadow the constructor properties of the same
     * names, so the caller's values are sent rather than the ones this instance was built with.
     */
    override suspend fun refreshAccessToken(
        clientId: String,
        clientSecret: String,
        refreshToken: String,
    ): Result<IsicBearerTokens> {
        return onSuccessfulResponse(
            doRequest = {
                httpClient.submitForm(
                    buildAccessTokenUrl(),
                    Parameters.build {
                        append("grant_type", "refresh_token")
                        append("client_id", clientId)
                        append("client_secret", clientSecret)
                        append("refresh_token", refreshToken)
                    },
                )
            },
            onSuccess = {
                val content = it.bodyAsText(Charsets.UTF_8)
                jsonParser.decodeFromString(IsicBearerTokensEntity.serializer(), content).toIsicBearerTokens()
            },
        ).mapInvalidRequestTo(IsicSdkException.InvalidCredentialsException())
    }

    override suspend fun lookupCard(
        personName: String,
        cardNumber: String,
    ): Result<String> {
        // Uses the WithResult variant because onSuccess itself returns a Result, so errors
        // reported inside a successful HTTP response can still become failures.
        return onSuccessfulResponseWithResult(
            doRequest = {
                httpClient.submitForm(
                    buildCardInfoUrl(),
                    Parameters.build {
                        append("client_id", clientId)
                        append("person_name", personName)
                        append("isic_number", cardNumber)
                    },
                )
            },
            onSuccess = { response ->
                val content = response.bodyAsText(Charsets.UTF_8)
                val result: VerifyUserResultEntity =
                    jsonParser.decodeFromString(VerifyUserResultEntity.serializer(), content)
                val code = result.authCode
                if (code != null && result.error.isNullOrEmpty()) {
                    Result.success(code)
                } else {
                    // Only "access_denied" maps to InvalidCredentialsException. Any other error
                    // text, or a missing code with no error, yields VerifyCardFailedException.
                    if (result.error == "access_denied") {
                        Result.failure(IsicSdkException.InvalidCredentialsException())
                    } else {
                        Result.failure(VerifyCardFailedException())
                    }
                }
            },
        ).mapInvalidRequestTo(IsicSdkException.InvalidCredentialsException())
    }

    /**
     * Replaces a failure caused by a client request error whose response body
     * reports "invalid_request" with a failure carrying [exception].
     */
    private suspend fun <T> Result<T>.mapInvalidRequestTo(exception: Exception): Result<T> {
        if (isSuccess) {
            return this
        }
        // Only a ClientRequestException carries a response here, so any other failure leaves
        // content null and passes through unchanged. Reading that response body is why this
        // extension is suspend.
        val content: String? = (exceptionOrNull() as? ClientRequestException)?.response?.bodyAsText(Charsets.UTF_8)
        // The quotes are part of the match, so {"error":"invalid_request"} matches but
        // "invalid_request_uri" does not.
        if (content != null && content.contains("\"invalid_request\"")) {
            return Result.failure(exception)
        }
        return this
    }

    companion object {
        private const val cardInfoPath = "am/oauth2.0/authorization/card_info"
        private const val accessTokenPath = "am/oauth2.0/accessToken"
    }
}
