package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateCardNumberUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateUserNameUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.VerifyCardUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardFragmentViewModel
import qf.a_2

internal object VerifyCardViewModelDefinition :
    Function2<a_2, nf.a_2, VerifyCardFragmentViewModel> {

    /**
     * The four use cases are passed positionally: the two validators, then verification, then
     * virtual ID lookup. Keep this order aligned with the constructor. The parameters argument is
     * unused.
     */
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): VerifyCardFragmentViewModel = VerifyCardFragmentViewModel(
        scope.a(null, ValidateCardNumberUseCase::class, null),
        scope.a(null, ValidateUserNameUseCase::class, null),
        scope.a(null, VerifyCardUseCase::class, null),
        scope.a(null, GetVirtualIdUseCase::class, null)
    )
}
