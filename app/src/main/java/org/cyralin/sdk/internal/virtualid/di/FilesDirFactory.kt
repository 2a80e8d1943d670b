/*
 * Hands Koin the app's private files directory, taken from the Context registered in the scope;
 * parameters are ignored.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import java.io.File

internal object FilesDirFactory : Function2<Scope, ParametersHolder, File> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): File = p1.get<Context>(Context::class).filesDir
}
