package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.datasource.crypto.AesStringCipher

/**
 * Creates a new AesStringCipher with no arguments on each invocation.
 */
internal object CryptoDataSourceFactory : Function2<qf.a_2, nf.a_2, AesStringCipher> {

    override fun invoke(p1: qf.a_2, p2: nf.a_2): AesStringCipher = AesStringCipher()
}
