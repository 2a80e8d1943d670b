package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.ReadFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ReadFileUseCaseImpl
import qf.a_2

/**
 * This factory has no dependencies, and a fresh ReadFileUseCaseImpl is built per call.
 */
internal object ReadFileUseCaseFactory : Function2<a_2, nf.a_2, ReadFileUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): ReadFileUseCase = ReadFileUseCaseImpl()
}
