package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ProcessImageUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel
import qf.a_2

/**
 * Builds the photo picker view model from three use cases; the parameters argument is never read.
 */
internal object PhotoPickerViewModelDefinition :
    Function2<a_2, nf.a_2, PhotoPickerFragmentViewModel> {
    /**
     * Arguments are positional, so keep this order in step with the PhotoPickerFragmentViewModel
     * constructor.
     */
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): PhotoPickerFragmentViewModel = PhotoPickerFragmentViewModel(
        scope.a(null, ProcessImageUseCase::class, null),
        scope.a(null, CreateTempImageFileUseCase::class, null),
        scope.a(null, ClearRepositoriesUseCase::class, null)
    )
}
