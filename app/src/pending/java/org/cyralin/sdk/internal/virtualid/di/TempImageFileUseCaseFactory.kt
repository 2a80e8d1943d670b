package org.cyralin.sdk.internal.virtualid.di

import java.io.File
import values.b_2
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCaseImpl
import qf.a_2

/**
 * The File request also carries "cache", unlike the plain File that FilesDirFactory returns.
 */
internal object TempImageFileUseCaseFactory : Function2<a_2, nf.a_2, CreateTempImageFileUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): CreateTempImageFileUseCase = CreateTempImageFileUseCaseImpl(
        p1.a(null, File::class, b_2("cache")),
    )
}
