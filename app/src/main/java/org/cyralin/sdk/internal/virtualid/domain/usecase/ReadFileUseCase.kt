/*
 * Declares a suspending call that maps a file path to a byte-array Result.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

interface ReadFileUseCase {
    suspend operator fun invoke(pathToFile: String): Result<ByteArray>
}
