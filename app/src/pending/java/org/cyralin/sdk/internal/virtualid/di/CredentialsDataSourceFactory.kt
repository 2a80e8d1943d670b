package org.cyralin.sdk.internal.virtualid.di

import android.content.Context
import org.cyralin.sdk.internal.virtualid.data.datasource.EncryptedCredentialStore
import org.cyralin.sdk.internal.virtualid.data.datasource.crypto.AesStringCipher

/**
 * Renaming "ISIC_CRED_SDK" points the store at a new, empty file, losing saved credentials.
 */
internal object CredentialsDataSourceFactory : Function2<qf.a_2, nf.a_2, EncryptedCredentialStore> {

    override fun invoke(p1: qf.a_2, p2: nf.a_2): EncryptedCredentialStore {
        // MODE_PRIVATE limits the file to this app; the cipher is resolved separately.
        val sharedPreferences = (p1.a(null, Context::class, null) as Context).getSharedPreferences(
            "ISIC_CRED_SDK", Context.MODE_PRIVATE
        )
        return EncryptedCredentialStore(
            sharedPreferences = sharedPreferences,
            encrypter = p1.a(null, AesStringCipher::class, null) as AesStringCipher
        )
    }
}
