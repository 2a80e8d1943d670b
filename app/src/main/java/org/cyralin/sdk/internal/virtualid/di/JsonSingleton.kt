/*
 * Koin factory for the Json instance, set up by JsonConfigBlock so that unknown keys and lenient
 * input don't fail decoding.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlinx.serialization.json.Json

internal object JsonSingleton : (Scope, ParametersHolder) -> Json {
    override fun invoke(scope: Scope, it: ParametersHolder): Json =
        Json(builderAction = JsonConfigBlock)
}
