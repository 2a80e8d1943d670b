/*
 * Builds a VerifyCardFragmentViewModel for Koin from four use cases resolved from the requesting
 * scope, and reads no caller parameters.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateCardNumberUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateUserNameUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.VerifyCardUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardFragmentViewModel

internal object VerifyCardViewModelDefinition :
    Function2<Scope, ParametersHolder, VerifyCardFragmentViewModel> {

    /**
     * Each call constructs a new view model, and if any of the four use cases has no binding in
     * the scope, this call fails as soon as scope.get reaches it.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): VerifyCardFragmentViewModel = VerifyCardFragmentViewModel(
        scope.get(ValidateCardNumberUseCase::class),
        scope.get(ValidateUserNameUseCase::class),
        scope.get(VerifyCardUseCase::class),
        scope.get(GetVirtualIdUseCase::class)
    )
}
