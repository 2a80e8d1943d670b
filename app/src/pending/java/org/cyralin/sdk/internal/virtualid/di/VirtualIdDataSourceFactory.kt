package org.cyralin.sdk.internal.virtualid.di

import android.content.Context
import Be.c_2
import org.cyralin.sdk.internal.virtualid.data.datasource.VirtualIdStore

/**
 * Stored in "ISIC_VIRTUAL_ID_SDK", kept apart from credentials and environment; the store also
 * needs the JSON parser.
 */
internal object VirtualIdDataSourceFactory : Function2<qf.a_2, nf.a_2, VirtualIdStore> {

    override fun invoke(p1: qf.a_2, p2: nf.a_2): VirtualIdStore {
        val sharedPreferences = (p1.a(null, Context::class, null) as Context).getSharedPreferences(
            "ISIC_VIRTUAL_ID_SDK", Context.MODE_PRIVATE
        )
        return VirtualIdStore(
            jsonParser = p1.a(null, c_2::class, null) as c_2,
            sharedPreferences = sharedPreferences
        )
    }
}
