package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.SanitizeCardNumberUseCase
import qf.a_2

/**
 * Returns the SanitizeCardNumberUseCase object itself, so every call yields the same instance.
 */
internal object SanitizeCardNumberUseCaseFactory : Function2<a_2, nf.a_2, SanitizeCardNumberUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): SanitizeCardNumberUseCase = SanitizeCardNumberUseCase
}
