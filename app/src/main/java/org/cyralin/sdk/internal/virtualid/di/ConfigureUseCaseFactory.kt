/*
 * Wires a new ConfigureUseCaseImpl from five container lookups: the chosen authorization method
 * and environment, the environment and credentials repositories, and the use case that clears
 * repositories. Each invocation runs all five lookups, and the parameters holder goes unused.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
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
internal object ConfigureUseCaseFactory : Function2<Scope, ParametersHolder, ConfigureUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigureUseCase {
        // The lookups run top to bottom as the arguments are evaluated, so a missing
        // AuthorizationMethod binding fails before any repository is requested.
        return ConfigureUseCaseImpl(
            authorizationMethod = p1.get(AuthorizationMethod::class) as AuthorizationMethod,
            environment = p1.get(Environment::class) as Environment,
            environmentRepository = p1.get(EnvironmentRepository::class) as EnvironmentRepository,
            clientCredentialsRepository = p1.get(CredentialsRepository::class) as CredentialsRepository,
            clearRepositoriesUseCase = p1.get(ClearRepositoriesUseCase::class) as ClearRepositoriesUseCase
        )
    }
}
