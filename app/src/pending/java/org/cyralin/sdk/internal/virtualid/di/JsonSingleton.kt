package org.cyralin.sdk.internal.virtualid.di

import Be.c_2
import qf.a_2

internal object JsonSingleton : (a_2, nf.a_2) -> c_2 {
    /**
     * Scope and parameters are ignored; every call builds from JsonConfigBlock alone.
     */
    override fun invoke(scope: a_2, it: nf.a_2): c_2 =
        h4.a_2.f(JsonConfigBlock)
}
