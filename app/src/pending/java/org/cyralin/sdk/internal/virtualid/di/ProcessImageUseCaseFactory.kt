package org.cyralin.sdk.internal.virtualid.di

import android.content.Context
import org.cyralin.sdk.internal.virtualid.domain.usecase.ProcessImageUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ProcessImageUseCaseImpl
import org.cyralin.sdk.internal.virtualid.presentation.ui.usecase.ResizeBitmapUseCase
import qf.a_2

/**
 * Needs a Context and a ResizeBitmapUseCase, which sits in the presentation ui package although
 * this use case is in domain.
 */
internal object ProcessImageUseCaseFactory : Function2<a_2, nf.a_2, ProcessImageUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): ProcessImageUseCase = ProcessImageUseCaseImpl(
        p1.a(null, Context::class, null),
        p1.a(null, ResizeBitmapUseCase::class, null),
    )
}
