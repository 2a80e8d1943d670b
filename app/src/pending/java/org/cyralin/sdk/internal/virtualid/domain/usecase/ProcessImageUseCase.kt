package org.cyralin.sdk.internal.virtualid.domain.usecase

import android.net.Uri
import java.io.File

/**
 * Takes the image as a Uri or a path string; both overloads return a File result.
 */
interface ProcessImageUseCase {
	suspend fun processImage(imageUri: Uri, tempFile: File): Result<File>
	suspend fun processImage(imagePath: String, tempFile: File): Result<File>
}
