/*
 * Builds the virtual ID use case, combining three repositories from the Koin scope with an image
 * remote API whose definition is resolved using a fixed Environment.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.remote.ImageRemoteApi
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCaseImpl
import org.cyralin.sdk.virtualid.model.Environment

/**
 * Unlike the other factories here this is a class, because it must carry the Environment chosen
 * when it is constructed; every use case it builds receives a remote API resolved for that same
 * environment.
 */
internal class GetVirtualIdUseCaseFactory(
    private val environment: Environment
) : Function2<Scope, ParametersHolder, GetVirtualIdUseCase> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GetVirtualIdUseCase {
        val virtualIdRepository: VirtualIdRepository = p1.get(VirtualIdRepository::class)
        val cardImagesRepository: CardImagesRepository = p1.get(CardImagesRepository::class)
        val binaryCacheRepository: BinaryCacheRepository = p1.get(BinaryCacheRepository::class)
        // The remote API is resolved with the environment passed as a definition parameter.
        val imageRemoteApi: ImageRemoteApi = p1.get(
            ImageRemoteApi::class,
            null,
            { parametersOf(environment) },
        )
        // The null qualifier selects the unqualified ImageRemoteApi definition, while the
        // repositories come from the scope as usual.
        return GetVirtualIdUseCaseImpl(
            imageRemoteApi,
            virtualIdRepository,
            cardImagesRepository,
            binaryCacheRepository,
        )
    }
}
