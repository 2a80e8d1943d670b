package org.cyralin.sdk.internal.virtualid.di

import Be.c_2
import Db.e_2
import values.b_2
import org.cyralin.sdk.internal.virtualid.data.remote.AuthorizedIsicApiImpl
import org.cyralin.sdk.internal.virtualid.data.remote.ImageRemoteApi
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.toAmBaseUrl
import org.cyralin.sdk.virtualid.model.toApiBaseUrl

/**
 * Builds the API that needs both the AM base URL for authorization and the API base URL for data
 * calls, each derived from the environment fixed at construction.
 */
internal class AuthorizedApiFactory(
    private val environment: Environment
) : Function2<qf.a_2, nf.a_2, ImageRemoteApi> {

    override fun invoke(p1: qf.a_2, p2: nf.a_2): ImageRemoteApi {
        val amBaseUrl = environment.toAmBaseUrl()
        val apiBaseUrl = environment.toApiBaseUrl()
        // Both clients are resolved on every call, and the one passed as httpClient is requested
        // with "authorized".
        return AuthorizedIsicApiImpl(
            httpClient = p1.a(null, e_2::class, b_2("authorized")) as e_2,
            jsonParser = p1.a(null, c_2::class, null) as c_2,
            authorizationUrl = amBaseUrl,
            baseUrl = apiBaseUrl
        )
    }
}
