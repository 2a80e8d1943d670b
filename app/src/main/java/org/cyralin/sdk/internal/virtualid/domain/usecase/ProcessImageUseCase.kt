package org.cyralin.sdk.internal.virtualid.domain.usecase

import android.net.Uri
import java.io.File

/**
 * Takes the image as a Uri or a path string; both overloads return the processed file's path.
 */
interface ProcessImageUseCase {
	suspend fun processImage(imageUri: Uri?, tempFile: File): Result<String>
	suspend fun processImage(imagePath: String, tempFile: File): Result<String>
}
