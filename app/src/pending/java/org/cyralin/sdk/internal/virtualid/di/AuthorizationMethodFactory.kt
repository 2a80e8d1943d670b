package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.virtualid.model.AuthorizationMethod

/**
 * Hands back the instance given at construction, unchanged, on every call.
 */
internal class AuthorizationMethodFactory(
    private val authorizationMethod: AuthorizationMethod
) : Function2<qf.a_2, nf.a_2, AuthorizationMethod> {

    override fun invoke(p1: qf.a_2, p2: nf.a_2): AuthorizationMethod {
        return authorizationMethod
    }
}
