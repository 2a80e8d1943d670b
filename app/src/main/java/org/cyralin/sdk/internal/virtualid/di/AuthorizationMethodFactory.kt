/*
 * Exposes the AuthorizationMethod given at construction as a Koin definition,
 * Scope.(ParametersHolder) -> AuthorizationMethod.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.virtualid.model.AuthorizationMethod

internal class AuthorizationMethodFactory(
    private val authorizationMethod: AuthorizationMethod
) : Function2<Scope, ParametersHolder, AuthorizationMethod> {

    /**
     * Scope and parameters are unused, and every call returns that same captured instance.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthorizationMethod {
        return authorizationMethod
    }
}
