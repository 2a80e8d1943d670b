package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.EnvironmentRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ConfigureUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ConfigureUseCaseImpl
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment

/**
 * Unlike the API factories, takes AuthorizationMethod and Environment from the container instead
 * of constructor values; any of the five missing fails here.
 */
internal object ConfigureUseCaseFactory : Function2<qf.a_2, nf.a_2, ConfigureUseCase> {
    override fun invoke(p1: qf.a_2, p2: nf.a_2): ConfigureUseCase {
        return ConfigureUseCaseImpl(
            authorizationMethod = p1.a(null, AuthorizationMethod::class, null) as AuthorizationMethod,
            environment = p1.a(null, Environment::class, null) as Environment,
            environmentRepository = p1.a(null, EnvironmentRepository::class, null) as EnvironmentRepository,
            credentialsRepository = p1.a(null, CredentialsRepository::class, null) as CredentialsRepository,
            clearRepositoriesUseCase = p1.a(null, ClearRepositoriesUseCase::class, null) as ClearRepositoriesUseCase
        )
    }
}
