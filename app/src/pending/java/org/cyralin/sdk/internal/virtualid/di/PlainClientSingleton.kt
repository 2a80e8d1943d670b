package org.cyralin.sdk.internal.virtualid.di

import Db.e_2
import Db.j
import qf.a_2

internal object PlainClientSingleton : (a_2, nf.a_2) -> e_2 {
    /**
     * Scope and parameters are ignored; the config block is a stateless object.
     */
    override fun invoke(scope: a_2, it: nf.a_2): e_2 =
        j.a(PlainClientConfigBlock)
}
