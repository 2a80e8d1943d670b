package org.cyralin.sdk.internal.virtualid.di

import android.content.Context
import java.io.File

/**
 * Context.cacheDir is app-private, and the system may delete its files when storage runs low.
 */
internal object CacheDirFactory : Function2<qf.a_2, nf.a_2, File> {

    override fun invoke(p1: qf.a_2, p2: nf.a_2): File = (p1.a(null, Context::class, null) as Context).cacheDir
}
