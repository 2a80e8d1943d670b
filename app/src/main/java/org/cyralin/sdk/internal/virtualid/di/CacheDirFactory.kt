/*
 * Returns the app-private cache directory of the scope's Android Context; the system may delete
 * files there when storage is low.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import java.io.File

internal object CacheDirFactory : Function2<Scope, ParametersHolder, File> {

    override fun invoke(p1: Scope, p2: ParametersHolder): File = (p1.get(Context::class) as Context).cacheDir
}
