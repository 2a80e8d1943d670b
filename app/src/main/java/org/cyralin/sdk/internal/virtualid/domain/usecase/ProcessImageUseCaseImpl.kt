package org.cyralin.sdk.internal.virtualid.domain.usecase

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.presentation.ui.usecase.ResizeBitmapUseCase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException

class ProcessImageUseCaseImpl(
    private val context: Context,
    private val resizeBitmapUseCase: ResizeBitmapUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ProcessImageUseCase {
    override suspend fun processImage(imagePath: String, tempFile: File): Result<String> =
        withContext(dispatcher) {
            val glideRequest: RequestBuilder<Bitmap> = Glide
                .with(context)
                .asBitmap()
                .load(imagePath)
            processGlideRequest(glideRequest, tempFile)
        }

    override suspend fun processImage(imageUri: Uri?, tempFile: File): Result<String> =
        withContext(dispatcher) {
            val glideRequest: RequestBuilder<Bitmap> = Glide
                .with(context)
                .asBitmap()
                .load(imageUri)
            processGlideRequest(glideRequest, tempFile)
        }

    /**
     * Processes and saves a Bitmap based on the specified tempFile.
     *
     * This function resizes the provided Bitmap and saves it to the specified tempFile.
     *
     * @param bitmap The Bitmap to be processed.
     * @param tempFile The tempFile where the resized bitmap will be saved.
     * @return Result<String> A result containing the path of the saved file if successful,
     * or a failure if an I/O error occurs.
     */
    private suspend fun processBitmap(bitmap: Bitmap, tempFile: File): Result<String> {
        return try {
            withContext(Dispatchers.IO) {
                // FileOutputStream truncates any existing content of tempFile, and use closes the
                // stream even when resizing or compression throws.
                FileOutputStream(tempFile).use { fOut ->
                    resizeBitmapUseCase(bitmap).compress(
                        Bitmap.CompressFormat.JPEG,
                        RESIZED_IMAGE_QUALITY,
                        fOut,
                    )
                }
            }
            // Only reached after the stream is closed, so the returned path points to a fully
            // written file.
            Result.success(tempFile.absolutePath)
        } catch (exception: IOException) {
            AppLogger.logError(exception)
            Result.failure(exception)
        }
    }

    private suspend fun processGlideRequest(
        request: RequestBuilder<Bitmap>,
        tempFile: File,
    ): Result<String> {
        return withContext(Dispatchers.IO) {
            // Skips both caches, since a retaken camera photo comes under the same path, then
            // blocks until the bitmap is loaded.
            @Suppress("UNCHECKED_CAST")
            val target = request.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).submit()
            try {
                val bitmap = target.get()
                processBitmap(bitmap, tempFile)
            } catch (exception: ExecutionException) {
                AppLogger.logError(exception)
                Result.failure(exception)
            } finally {
                Glide.with(context).clear(target)
            }
        }
    }

    private companion object {
        private const val RESIZED_IMAGE_QUALITY = 90
    }
}
