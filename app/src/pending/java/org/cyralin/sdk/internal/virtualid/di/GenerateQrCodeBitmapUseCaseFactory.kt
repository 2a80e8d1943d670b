package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.GenerateQrCodeBitmapUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GenerateQrCodeBitmapUseCaseImpl
import qf.a_2

/**
 * This factory has no dependencies, and a fresh GenerateQrCodeBitmapUseCaseImpl is built on every
 * call.
 */
internal object GenerateQrCodeBitmapUseCaseFactory : Function2<a_2, nf.a_2, GenerateQrCodeBitmapUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): GenerateQrCodeBitmapUseCase = GenerateQrCodeBitmapUseCaseImpl()
}
