package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.cyralin.sdk.internal.virtualid.IsicSdkInstance
import org.cyralin.sdk.virtualid.IsicVirtualIdSdk
import org.cyralin.sdk.virtualid.model.exception.IsicSdkNotConfiguredException

/**
 * Lazy inject() delegates resolve on first access, so implementers can be constructed before the
 * SDK session exists.
 */
internal interface IsicKoinComponent: KoinComponent {
    // Resolves against the SDK's own Koin instance rather than the global one; fails if the SDK has no session yet.
    override fun getKoin(): Koin = IsicVirtualIdSdk.session?.koinApplication?.koin ?: throw IsicSdkNotConfiguredException()
}
