/*
 * Builds a ValidatePhotoFragmentViewModel for Koin from one caller-supplied String and four use
 * cases resolved from the requesting scope. Whoever requests this view model must pass at least
 * one parameter, and the first one must be a String, or resolution cannot produce the value.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.DetectFaceUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ReadFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.UploadPhotoUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel

internal object ValidatePhotoViewModelDefinition :
    Function2<Scope, ParametersHolder, ValidatePhotoFragmentViewModel> {

    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ValidatePhotoFragmentViewModel {
        // The first definition parameter is resolved before the scoped dependencies
        val firstParameter: String = parameters.elementAt(0, String::class)
        // Arguments are positional, so their order must match the view model's constructor, with
        // the caller's String placed second, right after GetVirtualIdUseCase.
        return ValidatePhotoFragmentViewModel(
            scope.get(GetVirtualIdUseCase::class),
            firstParameter,
            scope.get(DetectFaceUseCase::class),
            scope.get(UploadPhotoUseCase::class),
            scope.get(ReadFileUseCase::class)
        )
    }
}
