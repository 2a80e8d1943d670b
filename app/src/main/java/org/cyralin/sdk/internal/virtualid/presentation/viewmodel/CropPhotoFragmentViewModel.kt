package org.cyralin.sdk.internal.virtualid.presentation.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCase
import org.cyralin.sdk.internal.virtualid.presentation.model.ConsumableFlag

internal class CropPhotoFragmentViewModel(
    private val createTempImageFileUseCase: CreateTempImageFileUseCase
) : ViewModel(),
    DismissListener {

    sealed class Event : ConsumableFlag() {
        class Saved(val filePath: String) : Event()
        class Failed() : Event()
        class Retry(): Event()
        class Dismissed() : Event()
    }

    private companion object {
        private const val MAX_IMAGE_BYTES = 256_000
        private const val QUALITY_STEP = 10
        private const val INITIAL_QUALITY = 90
    }

    private val mutableEvents: MutableLiveData<Event> = MutableLiveData()
    val events: LiveData<Event> = mutableEvents

    fun processCroppedPhoto(croppedPhoto: Bitmap) {
        viewModelScope.launch {
            val compressedPhoto = compressBitmap(croppedPhoto)

            // Null comes from an IOException during compression or when no quality fits the limit.
            if (compressedPhoto == null) {
                emitEvent(Event.Failed())
            } else {
                // IOExceptions from creating or writing the file emit a Failed event.
                try {
                    val destinationFilePath = createTempImageFileUseCase()

                    saveByteArrayToFile(compressedPhoto, destinationFilePath)
                    val absolutePath = destinationFilePath.absolutePath

                    emitEvent(Event.Saved(filePath = absolutePath))
                } catch (exception: IOException) {
                    AppLogger.logError(exception)
                    emitEvent(Event.Failed())
                }
            }
        }
    }

    /**
     * Iteratively attempts to compress given [bitmap] to JPEG to fit in
     * [MAX_IMAGE_BYTES] bytes, lowering the quality on each retry.
     * Yields `null` if writing the compressed data fails or no quality fits the limit.
     */
    private suspend fun compressBitmap(bitmap: Bitmap): ByteArray? =
        withContext(Dispatchers.IO) {
            try {
                val outputStream = ByteArrayOutputStream()

                // Tries qualities 90, 80, … 10. If even quality 10 exceeds MAX_IMAGE_BYTES, the
                // stream was just reset and `null` is returned.
                for (quality in INITIAL_QUALITY downTo 1 step QUALITY_STEP) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

                    if (outputStream.size() <= MAX_IMAGE_BYTES) {
                        break
                    } else {
                        // Try again with a lower quality.
                        outputStream.reset()
                    }
                }

                val data = outputStream.toByteArray()
                outputStream.close()
                if (data.isEmpty()) null else data
            } catch (exception: IOException) {
                AppLogger.logError(exception)
                null
            }
        }

    private suspend fun saveByteArrayToFile(bytes: ByteArray, destinationFilePath: File) {
        withContext(Dispatchers.IO) {
            destinationFilePath.outputStream().use { it.write(bytes) }
        }
    }

    /**
     * postValue lets events be emitted from any thread. Events posted in quick succession before
     * dispatch collapse to the last one.
     */
    private fun emitEvent(event: Event) = mutableEvents.postValue(event)

    fun onRetry() = emitEvent(Event.Retry())

    override fun dismiss() { emitEvent(Event.Dismissed()) }
}
