package org.cyralin.sdk.internal.virtualid.di

import kotlinx.serialization.json.JsonBuilder

/**
 * Applied by JsonSingleton; it only turns on the isLenient and ignoreUnknownKeys flags.
 */
internal object JsonConfigBlock : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.isLenient = true
        json.ignoreUnknownKeys = true
    }
}
