/*
 * Koin factory for the OkHttp-backed client without authentication, using PlainClientConfigBlock
 * for timeout, logging and status checks.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

internal object PlainClientSingleton : (Scope, ParametersHolder) -> HttpClient {
    override fun invoke(scope: Scope, it: ParametersHolder): HttpClient =
        HttpClient(OkHttp, PlainClientConfigBlock)
}
