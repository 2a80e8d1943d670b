package org.cyralin.sdk.internal.virtualid.di

import Db.h_2
import Jb.K_2
import Lb.j

/**
 * No auth plugin is installed here, unlike the auth and basic config blocks.
 */
internal object PlainClientConfigBlock : (h_2) -> Unit {
    override fun invoke(client: h_2) {
        client.a(K_2.d, PlainClientTimeoutBlock)
        client.a(j.e, PlainClientLoggingBlock)
        client.g = true
    }
}
