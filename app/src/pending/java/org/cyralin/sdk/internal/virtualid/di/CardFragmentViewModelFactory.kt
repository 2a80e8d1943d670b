package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.repository.StringProvider
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GenerateQrCodeBitmapUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CardFragmentViewModel
import qf.a_2

/**
 * Gathers five dependencies. BinaryCacheRepository is requested here and also by
 * GetVirtualIdUseCaseFactory.
 */
internal object CardFragmentViewModelFactory : Function2<a_2, nf.a_2, CardFragmentViewModel> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): CardFragmentViewModel {
        val stringProvider: StringProvider = p1.a(null, StringProvider::class, null)
        val getVirtualIdUseCase: GetVirtualIdUseCase = p1.a(null, GetVirtualIdUseCase::class, null)
        val clearRepositoriesUseCase: ClearRepositoriesUseCase = p1.a(null, ClearRepositoriesUseCase::class, null)
        val binaryCacheRepository: BinaryCacheRepository = p1.a(null, BinaryCacheRepository::class, null)
        val generateQrCodeBitmapUseCase: GenerateQrCodeBitmapUseCase =
            p1.a(null, GenerateQrCodeBitmapUseCase::class, null)
        // The locals are fetched in a different order than the constructor takes them:
        // getVirtualIdUseCase comes first and stringProvider second. Keep this argument order when
        // editing.
        return CardFragmentViewModel(
            getVirtualIdUseCase,
            stringProvider,
            clearRepositoriesUseCase,
            binaryCacheRepository,
            generateQrCodeBitmapUseCase,
        )
    }
}
