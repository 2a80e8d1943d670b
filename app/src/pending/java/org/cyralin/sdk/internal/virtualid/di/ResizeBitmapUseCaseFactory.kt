package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.presentation.ui.usecase.ResizeBitmapUseCase
import org.cyralin.sdk.internal.virtualid.presentation.ui.usecase.ResizeBitmapUseCaseImpl
import qf.a_2

/**
 * This factory has no dependencies, and each call returns a new ResizeBitmapUseCaseImpl.
 */
internal object ResizeBitmapUseCaseFactory : Function2<a_2, nf.a_2, ResizeBitmapUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): ResizeBitmapUseCase = ResizeBitmapUseCaseImpl()
}
