package org.cyralin.sdk.internal.virtualid.di

import Db.e_2
import Db.j
import qf.a_2

internal object AuthClientSingleton : (a_2, nf.a_2) -> e_2 {
    /**
     * Each call builds a client whose auth block captures this scope; parameters unused.
     */
    override fun invoke(scope: a_2, it: nf.a_2): e_2 =
        j.a(AuthClientConfigBlock(scope))
}
