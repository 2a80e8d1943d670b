/*
 * Produces a fresh ResizeBitmapUseCaseImpl on each call for Koin; it needs nothing from the scope,
 * and ProcessImageUseCaseFactory resolves this type as one of its dependencies.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.presentation.ui.usecase.ResizeBitmapUseCase
import org.cyralin.sdk.internal.virtualid.presentation.ui.usecase.ResizeBitmapUseCaseImpl

internal object ResizeBitmapUseCaseFactory : Function2<Scope, ParametersHolder, ResizeBitmapUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ResizeBitmapUseCase = ResizeBitmapUseCaseImpl()
}
