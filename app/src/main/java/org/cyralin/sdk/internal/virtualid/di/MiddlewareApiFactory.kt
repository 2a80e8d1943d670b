/*
 * Builds MiddlewareIsicApiImpl as the FaceDetectionApi. It chooses the HttpClient from the
 * AuthorizationMethod fixed at construction and points it at the Environment's middleware URL.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import io.ktor.client.HttpClient
import org.cyralin.sdk.internal.virtualid.data.remote.FaceDetectionApi
import org.cyralin.sdk.internal.virtualid.data.remote.MiddlewareIsicApiImpl
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.toMiddlewareUrl

internal class MiddlewareApiFactory(
    private val authorizationMethod: AuthorizationMethod,
    private val environment: Environment
) : Function2<Scope, ParametersHolder, FaceDetectionApi> {

    override fun invoke(p1: Scope, p2: ParametersHolder): FaceDetectionApi {
        // ClientCredentials selects the "middlewareBasic" client, whether or not it carries a
        // secret. Every other method uses the "authorized" client, so that qualifier must resolve
        // whenever client credentials are not in use.
        val httpClient = if (authorizationMethod is AuthorizationMethod.ClientCredentials) {
            p1.get(HttpClient::class, named("middlewareBasic")) as HttpClient
        } else {
            p1.get(HttpClient::class, named("authorized")) as HttpClient
        }
        return MiddlewareIsicApiImpl(
            httpClient = httpClient,
            middlewareUrl = environment.toMiddlewareUrl()
        )
    }
}
