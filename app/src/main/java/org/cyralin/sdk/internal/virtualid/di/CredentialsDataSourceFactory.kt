/*
 * Creates an EncryptedCredentialStore over a private SharedPreferences file and the scope's
 * AesStringCipher, which it receives as cryptoHelper.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import org.cyralin.sdk.internal.virtualid.data.datasource.EncryptedCredentialStore
import org.cyralin.sdk.internal.virtualid.data.datasource.crypto.AesStringCipher

internal object CredentialsDataSourceFactory : Function2<Scope, ParametersHolder, EncryptedCredentialStore> {

    override fun invoke(p1: Scope, p2: ParametersHolder): EncryptedCredentialStore {
        // MODE_PRIVATE limits the file to this app. Android returns one SharedPreferences instance
        // per name within a process, so every store built here shares the same underlying file.
        val sharedPreferences = (p1.get(Context::class) as Context).getSharedPreferences(
            "ISIC_CRED_SDK", Context.MODE_PRIVATE
        )
        return EncryptedCredentialStore(
            prefs = sharedPreferences,
            cryptoHelper = p1.get(AesStringCipher::class) as AesStringCipher
        )
    }
}
