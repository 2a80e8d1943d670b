/*
 * Backs a photo-picking screen by turning user actions into one-shot events on an events LiveData
 * and by running image processing for gallery or camera images. Gallery processing starts from a
 * Uri the screen passes in. Camera processing starts from a path the ViewModel created and stored
 * earlier. A loading LiveData is set true only by markLoading and set back to false only when
 * processing fails. onTakePhotoClicked must run before processCameraPhoto, because that call is
 * what stores the camera path.
 */
package org.cyralin.sdk.internal.virtualid.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.CreateTempImageFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ProcessImageUseCase
import org.cyralin.sdk.internal.virtualid.presentation.model.ConsumableFlag

internal class PhotoPickerFragmentViewModel(
    private val processImageUseCase: ProcessImageUseCase,
    private val createTempImageFileUseCase: CreateTempImageFileUseCase,
    private val clearRepositoriesUseCase: ClearRepositoriesUseCase,
) : ViewModel(), VerifyCardActions, DismissListener {

    private val events = MutableLiveData<PhotoPickerEvent>()
    fun getEvents(): LiveData<PhotoPickerEvent> = events
    private val loading = MutableLiveData<Boolean>()
    fun getLoadingState(): LiveData<Boolean> = loading
    /**
     * Set by onTakePhotoClicked and read by processCameraPhoto, which does nothing while this is
     * null.
     */
    private var cameraPhotoPath: String? = null

    /**
     * Submitting behaves exactly like tapping the take-photo action.
     */
    override fun onSubmit() = onTakePhotoClicked()

    /**
     * Dismissing posts a permission request rather than closing anything, and onCancel routes here
     * too.
     */
    override fun dismiss() {
        events.postValue(PhotoPickerEvent.PermissionRequest())
    }

    override fun onCancel() = dismiss()


    fun processGalleryImage(fileUri: Uri) {
        viewModelScope.launch {
            // Each call creates a new temp file and passes it with the source Uri, so every
            // processed image gets its own output file.
            processImageUseCase.processImage(fileUri, createTempImageFileUseCase()).apply {
                if (isSuccess) getOrThrow().let {
                    // On success only the processed path is posted, and the loading flag keeps
                    // whatever value it had.
                    events.postValue(PhotoPickerEvent.ProcessedImage(it))
                }
                else {
                    // A failed Result always carries an exception. Failures are logged and the
                    // loading state is cleared.
                    AppLogger.logError(exceptionOrNull()!!)
                    loading.postValue(false)
                }
            }
        }
    }

    /**
     * Clearing runs on the IO dispatcher, and the callback is switched back to Main so the caller
     * can touch UI safely.
     */
    fun clearData(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            clearRepositoriesUseCase()
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }


    fun emitCameraRequest() {
        events.postValue(PhotoPickerEvent.CameraRequest())
    }

    fun emitGalleryRequest() {
        events.postValue(PhotoPickerEvent.Gallery())
    }

    /**
     * Each event is a new instance, so repeated requests post distinct objects.
     */
    sealed class PhotoPickerEvent : ConsumableFlag() {
        class ProcessedImage(val processedImagePath: String) : PhotoPickerEvent()
        class PermissionRequest : PhotoPickerEvent()
        class CameraRequest : PhotoPickerEvent()
        class Gallery : PhotoPickerEvent()
        class TakePhotoDestination(val takePhotoDestinationPath: String) : PhotoPickerEvent()
    }

    fun onTakePhotoClicked() {
        // Runs on the IO dispatcher, which is why the event is posted with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Reuses the same destination file across repeated camera requests
            cameraPhotoPath = cameraPhotoPath ?: createTempImageFileUseCase().absolutePath
            events.postValue(PhotoPickerEvent.TakePhotoDestination(takePhotoDestinationPath = cameraPhotoPath!!))
        }
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun markLoading() {
        loading.postValue(true)
    }

    fun processCameraPhoto() {
        // If no camera photo was requested, no processing happens and a loading state set earlier
        // is left unchanged.
        cameraPhotoPath?.let {
            viewModelScope.launch {
                processImageUseCase.processImage(it, createTempImageFileUseCase()).apply {
                    if (isSuccess) getOrThrow().let {
                        events.postValue(PhotoPickerEvent.ProcessedImage(it))
                    }
                    else {
                        // A failed Result always carries an exception. Failures are logged and
                        // the loading state is cleared.
                        AppLogger.logError(exceptionOrNull()!!)
                        loading.postValue(false)
                    }
                }
            }
        }
    }
}
