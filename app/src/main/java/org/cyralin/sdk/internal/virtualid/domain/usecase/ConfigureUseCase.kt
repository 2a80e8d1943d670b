/*
 * Declares a single suspending invoke with no arguments and no result.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

internal interface ConfigureUseCase {
    suspend operator fun invoke()

}
