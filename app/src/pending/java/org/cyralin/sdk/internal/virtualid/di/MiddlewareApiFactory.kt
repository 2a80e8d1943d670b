package org.cyralin.sdk.internal.virtualid.di

import Db.e_2
import values.b_2
import org.cyralin.sdk.internal.virtualid.data.remote.FaceDetectionApi
import org.cyralin.sdk.internal.virtualid.data.remote.MiddlewareIsicApiImpl
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.toMiddlewareUrl

/**
 * Picks the HTTP client by authorization method; the base URL comes from the environment.
 */
internal class MiddlewareApiFactory(
    private val authorizationMethod: AuthorizationMethod,
    private val environment: Environment
) : Function2<qf.a_2, nf.a_2, FaceDetectionApi> {

    override fun invoke(p1: qf.a_2, p2: nf.a_2): FaceDetectionApi {
        // Any ClientCredentials, with or without a secret, gets the "middlewareBasic" client;
        // every other method uses "authorized".
        val httpClient = if (authorizationMethod is AuthorizationMethod.ClientCredentials) {
            p1.a(null, e_2::class, b_2("middlewareBasic")) as e_2
        } else {
            p1.a(null, e_2::class, b_2("authorized")) as e_2
        }
        return MiddlewareIsicApiImpl(
            httpClient = httpClient,
            baseUrl = environment.toMiddlewareUrl()
        )
    }
}
