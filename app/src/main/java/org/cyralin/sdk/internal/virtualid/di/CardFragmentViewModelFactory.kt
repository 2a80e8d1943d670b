/*
 * Builds a CardFragmentViewModel for Koin by pulling its five collaborators out of the calling
 * scope and handing them to the constructor; the definition parameters in p2 are not read, so
 * callers need not supply any.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.repository.StringProvider
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GenerateQrCodeBitmapUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CardFragmentViewModel

internal object CardFragmentViewModelFactory : Function2<Scope, ParametersHolder, CardFragmentViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CardFragmentViewModel {
        val stringProvider: StringProvider = p1.get(StringProvider::class)
        val getVirtualIdUseCase: GetVirtualIdUseCase = p1.get(GetVirtualIdUseCase::class)
        val clearRepositoriesUseCase: ClearRepositoriesUseCase = p1.get(ClearRepositoriesUseCase::class)
        val binaryCacheRepository: BinaryCacheRepository = p1.get(BinaryCacheRepository::class)
        val generateQrCodeBitmapUseCase: GenerateQrCodeBitmapUseCase =
            p1.get(GenerateQrCodeBitmapUseCase::class)
        // Arguments are positional, and the constructor wants the virtual ID use case before the
        // string provider, which is not the order they were resolved in, so keep this list aligned
        // with the constructor when editing.
        return CardFragmentViewModel(
            getVirtualIdUseCase,
            stringProvider,
            clearRepositoriesUseCase,
            binaryCacheRepository,
            generateQrCodeBitmapUseCase,
        )
    }
}
