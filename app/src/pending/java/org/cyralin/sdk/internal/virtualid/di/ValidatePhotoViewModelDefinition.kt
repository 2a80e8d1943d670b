package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.DetectFaceUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ReadFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.UploadPhotoUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel
import qf.a_2

internal object ValidatePhotoViewModelDefinition :
    Function2<a_2, nf.a_2, ValidatePhotoFragmentViewModel> {

    /**
     * Index 0 of parameters must hold a String when this view model is requested.
     */
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): ValidatePhotoFragmentViewModel {
        // The first definition parameter is resolved before the scoped dependencies
        val firstParameter: String = parameters.a(0, String::class)
        // firstParameter goes second, between GetVirtualIdUseCase and DetectFaceUseCase, so
        // positions must match the constructor.
        return ValidatePhotoFragmentViewModel(
            scope.a(null, GetVirtualIdUseCase::class, null),
            firstParameter,
            scope.a(null, DetectFaceUseCase::class, null),
            scope.a(null, UploadPhotoUseCase::class, null),
            scope.a(null, ReadFileUseCase::class, null)
        )
    }
}
