/*
 * Supplies Koin with a ClearRepositoriesUseCaseImpl wired to the five repositories it clears, each
 * looked up from the scope at creation time; definition parameters are ignored.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.EnvironmentRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCaseImpl

internal object ClearRepositoriesUseCaseFactory : Function2<Scope, ParametersHolder, ClearRepositoriesUseCase> {
    /**
     * The repositories are resolved on every call, so whether they are shared instances depends on
     * how each one is registered; the argument order follows the constructor.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ClearRepositoriesUseCase = ClearRepositoriesUseCaseImpl(
        p1.get(CardImagesRepository::class),
        p1.get(BinaryCacheRepository::class),
        p1.get(CredentialsRepository::class),
        p1.get(VirtualIdRepository::class),
        p1.get(EnvironmentRepository::class),
    )
}
