/*
 * Reads a whole file into memory on the injected dispatcher, which defaults to Dispatchers.IO, and
 * wraps the bytes or the I/O error in a Result.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.common.domain.logger.AppLogger

internal class ReadFileUseCaseImpl(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : ReadFileUseCase {
    override suspend operator fun invoke(pathToFile: String): Result<ByteArray> = withContext(dispatcher) {
        // Only IOException is caught, and a missing file counts as one; other throwables such as
        // SecurityException reach the caller unwrapped.
        return@withContext try {
            Result.success(File(pathToFile).readBytes())
        } catch (e: IOException) {
            AppLogger.logError(e)
            Result.failure(e)
        }
    }
}
