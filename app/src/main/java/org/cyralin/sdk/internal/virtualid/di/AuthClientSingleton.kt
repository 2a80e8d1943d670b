/*
 * Koin factory for the OkHttp-backed authenticated HttpClient, passing the scope to
 * AuthClientConfigBlock so that its setup can resolve dependencies.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

internal object AuthClientSingleton : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, it: ParametersHolder): HttpClient =
        HttpClient(OkHttp, AuthClientConfigBlock(scope))
}
