package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.remote.ImageRemoteApi
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCaseImpl
import org.cyralin.sdk.virtualid.model.Environment
import qf.a_2

/**
 * This is a class rather than an object because it holds the Environment that the ImageRemoteApi
 * request captures.
 */
internal class GetVirtualIdUseCaseFactory(
    private val environment: Environment
) : Function2<a_2, nf.a_2, GetVirtualIdUseCase> {

    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): GetVirtualIdUseCase {
        val virtualIdRepository: VirtualIdRepository = p1.a(null, VirtualIdRepository::class, null)
        val cardImagesRepository: CardImagesRepository = p1.a(null, CardImagesRepository::class, null)
        val binaryCacheRepository: BinaryCacheRepository = p1.a(null, BinaryCacheRepository::class, null)
        // The remote API is resolved with the environment passed as a definition parameter.
        val imageRemoteApi: ImageRemoteApi = p1.a(
            { l2.d_2.q(environment) },
            ImageRemoteApi::class,
            null,
        )
        // The constructor takes the API first even though it is obtained last. Keep this argument
        // order if the requests above are reordered.
        return GetVirtualIdUseCaseImpl(
            imageRemoteApi,
            virtualIdRepository,
            cardImagesRepository,
            binaryCacheRepository,
        )
    }
}
