/*
 * Builds the card verification use case for Koin by combining an authentication API and a
 * credentials repository. Both are resolved from the scope active when the use case is requested.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.remote.AuthApi
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.VerifyCardUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.VerifyCardUseCaseImpl

/**
 * Stateless. Each call builds a new VerifyCardUseCaseImpl, passing AuthApi first and
 * CredentialsRepository second.
 */
internal object VerifyCardUseCaseFactory : Function2<Scope, ParametersHolder, VerifyCardUseCase> {
    /**
     * The parameters holder is unused. If either lookup lacks a definition, Koin's get throws and
     * no VerifyCardUseCaseImpl is created.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): VerifyCardUseCase = VerifyCardUseCaseImpl(
        p1.get(AuthApi::class),
        p1.get(CredentialsRepository::class),
    )
}
