/*
 * Provides the StringProvider as a StringResourceProvider built on the scope's Android Context; no
 * parameters are read.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import org.cyralin.sdk.internal.virtualid.data.repository.StringResourceProvider
import org.cyralin.sdk.internal.virtualid.data.repository.StringProvider

internal object SettingsRepositoryFactory : Function2<Scope, ParametersHolder, StringProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StringProvider {
        // A new provider is made on every invocation, so whether one instance is shared depends on
        // how this definition is registered.
        return StringResourceProvider(
            context = p1.get(Context::class) as Context
        )
    }
}
