/*
 * Creates a ProcessImageUseCaseImpl for Koin, giving it the Context and a ResizeBitmapUseCase
 * resolved from the scope, so a resize definition must be registered wherever this one is used.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import org.cyralin.sdk.internal.virtualid.domain.usecase.ProcessImageUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ProcessImageUseCaseImpl
import org.cyralin.sdk.internal.virtualid.presentation.ui.usecase.ResizeBitmapUseCase

internal object ProcessImageUseCaseFactory : Function2<Scope, ParametersHolder, ProcessImageUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ProcessImageUseCase = ProcessImageUseCaseImpl(
        p1.get(Context::class),
        p1.get(ResizeBitmapUseCase::class),
    )
}
