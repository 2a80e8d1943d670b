/*
 * Creates VirtualIdStore from the scope's Json and its own private SharedPreferences file. That
 * file's name differs from the one given to EncryptedCredentialStore, so the two stores never
 * share a file.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import kotlinx.serialization.json.Json
import org.cyralin.sdk.internal.virtualid.data.datasource.VirtualIdStore

internal object VirtualIdDataSourceFactory : Function2<Scope, ParametersHolder, VirtualIdStore> {

    override fun invoke(p1: Scope, p2: ParametersHolder): VirtualIdStore {
        // MODE_PRIVATE keeps the file readable only by this app.
        val sharedPreferences = (p1.get(Context::class) as Context).getSharedPreferences(
            "ISIC_VIRTUAL_ID_SDK", Context.MODE_PRIVATE
        )
        return VirtualIdStore(
            json = p1.get(Json::class) as Json,
            prefs = sharedPreferences
        )
    }
}
