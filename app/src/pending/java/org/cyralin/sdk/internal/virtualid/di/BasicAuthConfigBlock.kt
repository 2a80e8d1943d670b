package org.cyralin.sdk.internal.virtualid.di

import Kb.f_2
import Kb.e_2
import org.cyralin.sdk.virtualid.model.AuthorizationMethod

internal class BasicAuthConfigBlock(private val method: AuthorizationMethod) : (e_2) -> Unit {
    override fun invoke(basic: e_2) {
        // The cast runs when this lambda is called, so a non-ClientCredentials method throws then.
        basic.a = {
            val credentials = method as AuthorizationMethod.ClientCredentials
            f_2(credentials.clientId, credentials.clientSecret)
        }
    }
}
