/*
 * Builds a PhotoPickerFragmentViewModel for Koin by resolving its three use cases from the scope
 * that performs the lookup, and never reads the caller's parameters.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ProcessImageUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel

internal object PhotoPickerViewModelDefinition :
    Function2<Scope, ParametersHolder, PhotoPickerFragmentViewModel> {
    /**
     * Each call resolves the use cases again from the given scope, so whether instances are shared
     * depends on how those use cases are declared in that scope.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PhotoPickerFragmentViewModel = PhotoPickerFragmentViewModel(
        scope.get(ProcessImageUseCase::class),
        scope.get(CreateTempImageFileUseCase::class),
        scope.get(ClearRepositoriesUseCase::class)
    )
}
