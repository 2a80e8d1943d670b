package org.cyralin.sdk.internal.virtualid.di

import android.content.Context
import java.io.File
import qf.a_2

/**
 * Returns the Context's app-private files directory, which is read again on every call.
 */
internal object FilesDirFactory : Function2<a_2, nf.a_2, File> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): File = p1.a<Context>(null, Context::class, null).filesDir
}
