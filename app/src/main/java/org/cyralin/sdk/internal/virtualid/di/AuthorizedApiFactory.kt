/*
 * Builds AuthorizedIsicApiImpl as the ImageRemoteApi. It pairs the HttpClient registered under the
 * "authorized" qualifier and the scope's Json with two base URLs derived from the Environment held
 * since construction.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import kotlinx.serialization.json.Json
import io.ktor.client.HttpClient
import org.cyralin.sdk.internal.virtualid.data.remote.AuthorizedIsicApiImpl
import org.cyralin.sdk.internal.virtualid.data.remote.ImageRemoteApi
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.toAmBaseUrl
import org.cyralin.sdk.virtualid.model.toApiBaseUrl

internal class AuthorizedApiFactory(
    private val environment: Environment
) : Function2<Scope, ParametersHolder, ImageRemoteApi> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ImageRemoteApi {
        // Both URLs are recomputed from the same Environment on every invocation, so repeated
        // resolutions get equal values. A missing HttpClient or Json definition makes the Koin
        // lookup throw before the API object is built.
        val amBaseUrl = environment.toAmBaseUrl()
        val apiBaseUrl = environment.toApiBaseUrl()
        return AuthorizedIsicApiImpl(
            httpClient = p1.get(HttpClient::class, named("authorized")) as HttpClient,
            jsonParser = p1.get(Json::class) as Json,
            amBaseUrl = amBaseUrl,
            apiBaseUrl = apiBaseUrl
        )
    }
}
