package org.cyralin.sdk.internal.virtualid.di

import Db.e_2
import Db.j
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import qf.a_2

internal class BasicClientSingleton(private val method: AuthorizationMethod) : (a_2, nf.a_2) -> e_2 {
    /**
     * Scope is unused; the client depends only on the captured method.
     */
    override fun invoke(scope: a_2, it: nf.a_2): e_2 =
        j.a(
            BasicClientConfigBlock(method),
        )
}
