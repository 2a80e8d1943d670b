package org.cyralin.sdk.internal.virtualid.di

import android.content.Context
import org.cyralin.sdk.internal.virtualid.data.datasource.EnvironmentStore

/**
 * Uses its own preferences file, "ISIC_ENV_SDK"; changing the name drops the stored environment.
 */
internal object EnvironmentDataSourceFactory : Function2<qf.a_2, nf.a_2, EnvironmentStore> {

    override fun invoke(p1: qf.a_2, p2: nf.a_2): EnvironmentStore {
        val sharedPreferences = (p1.a(null, Context::class, null) as Context).getSharedPreferences(
            "ISIC_ENV_SDK", Context.MODE_PRIVATE
        )
        return EnvironmentStore(sharedPreferences)
    }
}
