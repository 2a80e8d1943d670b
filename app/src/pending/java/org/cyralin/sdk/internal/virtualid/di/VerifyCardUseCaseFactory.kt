package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.remote.AuthApi
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.internal.virtualid.domain.usecase.VerifyCardUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.VerifyCardUseCaseImpl
import qf.a_2

/**
 * Stateless. Each call builds a new VerifyCardUseCaseImpl, passing AuthApi first and
 * CredentialsRepository second.
 */
internal object VerifyCardUseCaseFactory : Function2<a_2, nf.a_2, VerifyCardUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): VerifyCardUseCase = VerifyCardUseCaseImpl(
        p1.a(null, AuthApi::class, null),
        p1.a(null, CredentialsRepository::class, null),
    )
}
