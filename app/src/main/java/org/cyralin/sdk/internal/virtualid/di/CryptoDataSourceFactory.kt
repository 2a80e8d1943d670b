/*
 * Constructs a new AesStringCipher on every invocation; it needs nothing from the scope and
 * ignores the parameters.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.datasource.crypto.AesStringCipher

internal object CryptoDataSourceFactory : Function2<Scope, ParametersHolder, AesStringCipher> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AesStringCipher = AesStringCipher()
}
