/*
 * Supplies Koin with a new ReadFileUseCaseImpl per invocation; it has no constructor dependencies,
 * so the scope and parameters go unused.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.ReadFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ReadFileUseCaseImpl

internal object ReadFileUseCaseFactory : Function2<Scope, ParametersHolder, ReadFileUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ReadFileUseCase = ReadFileUseCaseImpl()
}
