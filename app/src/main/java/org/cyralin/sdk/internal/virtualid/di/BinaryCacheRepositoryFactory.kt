/*
 * Builds a BinaryCacheRepositoryImpl on each invocation from the File that the scope resolves
 * under the "files" qualifier, and ignores the parameters holder.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import java.io.File
import org.cyralin.sdk.internal.virtualid.data.repository.BinaryCacheRepositoryImpl
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository

/**
 * Uses the same "files" File lookup as CardImagesRepositoryFactory.
 */
internal object BinaryCacheRepositoryFactory : Function2<Scope, ParametersHolder, BinaryCacheRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BinaryCacheRepository {
        // The cast assumes the "files" binding is a File, and a missing binding makes the get call
        // throw.
        return BinaryCacheRepositoryImpl(filesDir = p1.get(File::class, named("files")) as File)
    }
}
