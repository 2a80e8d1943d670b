package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.EnvironmentRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCaseImpl
import qf.a_2

/**
 * Passes all five repositories in the order ClearRepositoriesUseCaseImpl takes them: card images,
 * binary cache, credentials, virtual id, then environment. A new instance is built per call.
 */
internal object ClearRepositoriesUseCaseFactory : Function2<a_2, nf.a_2, ClearRepositoriesUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): ClearRepositoriesUseCase = ClearRepositoriesUseCaseImpl(
        p1.a(null, CardImagesRepository::class, null),
        p1.a(null, BinaryCacheRepository::class, null),
        p1.a(null, CredentialsRepository::class, null),
        p1.a(null, VirtualIdRepository::class, null),
        p1.a(null, EnvironmentRepository::class, null),
    )
}
