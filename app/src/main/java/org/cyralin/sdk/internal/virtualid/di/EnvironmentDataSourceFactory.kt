/*
 * Opens an app-private SharedPreferences file from the resolved Context and hands it to a new
 * EnvironmentStore on each invocation.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import org.cyralin.sdk.internal.virtualid.data.datasource.EnvironmentStore

/**
 * Uses its own preferences file, "ISIC_ENV_SDK"; changing the name drops the stored environment.
 */
internal object EnvironmentDataSourceFactory : Function2<Scope, ParametersHolder, EnvironmentStore> {

    override fun invoke(p1: Scope, p2: ParametersHolder): EnvironmentStore {
        // Within a process, getSharedPreferences returns one shared instance per file name, so
        // repeated invocations read the same data.
        val sharedPreferences = (p1.get(Context::class) as Context).getSharedPreferences(
            "ISIC_ENV_SDK", Context.MODE_PRIVATE
        )
        return EnvironmentStore(sharedPreferences)
    }
}
