package org.cyralin.sdk.internal.virtualid.di

import Be.h_2

/**
 * Applied by JsonSingleton; it only turns on the d and c flags.
 */
internal object JsonConfigBlock : (h_2) -> Unit {
    override fun invoke(json: h_2) {
        json.d = true
        json.c = true
    }
}
