/*
 * Builds the temporary image file use case for Koin, giving it a directory File that is resolved
 * by type and named qualifier from the calling scope.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import java.io.File
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCaseImpl

/**
 * The File request also carries "cache", unlike the plain File that FilesDirFactory returns.
 */
internal object TempImageFileUseCaseFactory : Function2<Scope, ParametersHolder, CreateTempImageFileUseCase> {
    /**
     * Koin matches type and qualifier together, so removing named("cache") would make this request
     * look up the unqualified File definition instead.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CreateTempImageFileUseCase = CreateTempImageFileUseCaseImpl(
        p1.get(File::class, named("cache")),
    )
}
