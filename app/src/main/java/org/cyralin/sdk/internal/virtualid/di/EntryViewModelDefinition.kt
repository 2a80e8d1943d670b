/*
 * Builds EntryFragmentViewModel for Koin by resolving GetVirtualIdUseCase from the given scope
 * each time it is invoked. That use case has to be resolvable from this scope, or the lookup fails
 * before the view model is constructed.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel

internal object EntryViewModelDefinition : Function2<Scope, ParametersHolder, EntryFragmentViewModel> {
    /**
     * Needs just GetVirtualIdUseCase; the parameters argument is never read.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EntryFragmentViewModel = EntryFragmentViewModel(scope.get(GetVirtualIdUseCase::class))
}
