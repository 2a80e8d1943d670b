package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CropPhotoFragmentViewModel
import qf.a_2

internal object CropPhotoViewModelDefinition
    : Function2<a_2, nf.a_2, CropPhotoFragmentViewModel> {

    // Only CreateTempImageFileUseCase is needed here; the parameters argument is never read.
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): CropPhotoFragmentViewModel =
        CropPhotoFragmentViewModel(scope.a(null, CreateTempImageFileUseCase::class, null))
}
