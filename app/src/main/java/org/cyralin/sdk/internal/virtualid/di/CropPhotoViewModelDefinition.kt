/*
 * Builds CropPhotoFragmentViewModel for Koin by resolving CreateTempImageFileUseCase from the
 * given scope at call time. That use case must be resolvable from this scope, or the scope.get
 * lookup fails and no view model is produced.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CropPhotoFragmentViewModel

internal object CropPhotoViewModelDefinition
    : Function2<Scope, ParametersHolder, CropPhotoFragmentViewModel> {

    // Only CreateTempImageFileUseCase is needed here; the parameters argument is never read.
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CropPhotoFragmentViewModel =
        CropPhotoFragmentViewModel(scope.get(CreateTempImageFileUseCase::class))
}
