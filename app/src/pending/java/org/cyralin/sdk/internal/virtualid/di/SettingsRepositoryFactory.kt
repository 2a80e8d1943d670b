package org.cyralin.sdk.internal.virtualid.di

import android.content.Context
import org.cyralin.sdk.internal.virtualid.data.repository.StringResourceProvider
import org.cyralin.sdk.internal.virtualid.data.repository.StringProvider

/**
 * Provides StringProvider as StringResourceProvider, which keeps the resolved Context for its
 * whole lifetime.
 */
internal object SettingsRepositoryFactory : Function2<qf.a_2, nf.a_2, StringProvider> {
    override fun invoke(p1: qf.a_2, p2: nf.a_2): StringProvider {
        return StringResourceProvider(
            context = p1.a(null, Context::class, null) as Context
        )
    }
}
