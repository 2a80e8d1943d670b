/*
 * Creates the CardImagesRepository as a CardImagesRepositoryImpl rooted at a File that is resolved
 * from the scope.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import java.io.File
import org.cyralin.sdk.internal.virtualid.data.repository.CardImagesRepositoryImpl
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository

internal object CardImagesRepositoryFactory : Function2<Scope, ParametersHolder, CardImagesRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CardImagesRepository {
        // The "files" qualifier selects that specific File definition, apart from any other File
        // bound in the same scope.
        return CardImagesRepositoryImpl(
            filesDir = p1.get(File::class, named("files")) as File
        )
    }
}
