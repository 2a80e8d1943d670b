/*
 * Gives Koin a new GenerateQrCodeBitmapUseCaseImpl each time it runs; the implementation takes no
 * dependencies, so neither scope nor parameters are consulted.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.GenerateQrCodeBitmapUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GenerateQrCodeBitmapUseCaseImpl

internal object GenerateQrCodeBitmapUseCaseFactory : Function2<Scope, ParametersHolder, GenerateQrCodeBitmapUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GenerateQrCodeBitmapUseCase = GenerateQrCodeBitmapUseCaseImpl()
}
