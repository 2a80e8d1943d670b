package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel
import qf.a_2

internal object EntryViewModelDefinition : Function2<a_2, nf.a_2, EntryFragmentViewModel> {
    /**
     * Needs just GetVirtualIdUseCase; the parameters argument is never read.
     */
    override operator fun invoke(
        scope: a_2,
        parameters: nf.a_2
    ): EntryFragmentViewModel = EntryFragmentViewModel(scope.a(null, GetVirtualIdUseCase::class, null))
}
