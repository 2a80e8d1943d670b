package org.cyralin.sdk.internal.virtualid.di

import Be.c_2
import Db.e_2
import values.b_2
import org.cyralin.sdk.internal.virtualid.data.remote.AuthApi
import org.cyralin.sdk.internal.virtualid.data.remote.PublicIsicApiImpl
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.toAmBaseUrl

/**
 * Yields AuthApi only for ClientCredentials that include a secret; any other method throws
 * IllegalStateException when invoked.
 */
internal class PublicApiFactory(
    private val authorizationMethod: AuthorizationMethod,
    private val environment: Environment
) : Function2<qf.a_2, nf.a_2, AuthApi> {

    override fun invoke(p1: qf.a_2, p2: nf.a_2): AuthApi {
        // These lookups run before the method check, so an unsupported method still resolves them,
        // and a failed lookup surfaces first.
        val httpClient = p1.a(null, e_2::class, b_2("public")) as e_2
        val jsonParser = p1.a(null, c_2::class, null) as c_2
        // A local copy lets the is-check smart-cast method, so the branch can read clientId and
        // redirectUri.
        val method = authorizationMethod
        // Only client credentials that carry a secret can use the public API.
        val clientSecret = (method as? AuthorizationMethod.ClientCredentials)?.clientSecret
        return when {
            method is AuthorizationMethod.ClientCredentials && clientSecret != null -> PublicIsicApiImpl(
                httpClient = httpClient,
                jsonParser = jsonParser,
                environment = environment.toAmBaseUrl(),
                clientId = method.clientId,
                clientSecret = clientSecret,
                redirectUrl = method.redirectUri
            )

            else -> error("PublicISICApi is not available for current type of authorization method.")
        }
    }
}
