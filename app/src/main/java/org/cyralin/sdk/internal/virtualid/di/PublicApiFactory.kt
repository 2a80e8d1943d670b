/*
 * Builds the AuthApi as a PublicIsicApiImpl. That needs the HttpClient under the "public"
 * qualifier, the scope's Json and the Environment's auth base URL, plus the client id, secret and
 * redirect URI of a ClientCredentials method.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import kotlinx.serialization.json.Json
import io.ktor.client.HttpClient
import org.cyralin.sdk.internal.virtualid.data.remote.AuthApi
import org.cyralin.sdk.internal.virtualid.data.remote.PublicIsicApiImpl
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.toAmBaseUrl

internal class PublicApiFactory(
    private val authorizationMethod: AuthorizationMethod,
    private val environment: Environment
) : Function2<Scope, ParametersHolder, AuthApi> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AuthApi {
        val httpClient = p1.get(HttpClient::class, named("public")) as HttpClient
        val jsonParser = p1.get(Json::class) as Json
        // Inside the first when branch, method is smart-cast to ClientCredentials, which is what
        // allows clientId and redirectUri to be read there.
        val method = authorizationMethod
        // Only client credentials that carry a secret can use the public API.
        val clientSecret = (method as? AuthorizationMethod.ClientCredentials)?.clientSecret
        // For example, ClientCredentials with clientSecret null, or any other method, falls to
        // else and throws IllegalStateException. Resolving AuthApi then fails instead of yielding
        // an object without a secret.
        return when {
            method is AuthorizationMethod.ClientCredentials && clientSecret != null -> PublicIsicApiImpl(
                httpClient = httpClient,
                jsonParser = jsonParser,
                amBaseUrl = environment.toAmBaseUrl(),
                clientId = method.clientId,
                clientSecret = clientSecret,
                redirectUri = method.redirectUri
            )

            else -> error("PublicISICApi is not available for current type of authorization method.")
        }
    }
}
