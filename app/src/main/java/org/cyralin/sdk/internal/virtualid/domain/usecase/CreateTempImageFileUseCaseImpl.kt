/*
 * Creates a new empty .jpg file in the injected cacheDir, named from a random UUID prefix plus
 * createTempFile's own random part, and marks it for deletion when the JVM exits.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import java.io.File
import java.util.UUID

internal class CreateTempImageFileUseCaseImpl(
    private val cacheDir: File
) : CreateTempImageFileUseCase {

    override operator fun invoke(): File {
        val filename = UUID.randomUUID().toString()
        return File.createTempFile(filename, TEMP_IMAGE_FILE_SUFFIX, cacheDir).apply {
            deleteOnExit()
        }
    }

    companion object {
        private const val TEMP_IMAGE_FILE_SUFFIX = ".jpg"
    }
}
