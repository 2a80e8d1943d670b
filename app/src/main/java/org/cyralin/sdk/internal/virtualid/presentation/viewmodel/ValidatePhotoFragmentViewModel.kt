/*
 * Drives the photo validation screen. It reads the photo file, checks it for a face, uploads it,
 * then fetches fresh virtual ID images and decodes the front sides for display. Each step runs as
 * a coroutine on the main dispatcher and reports progress through one ViewState LiveData, from
 * which the card list and card count are derived. One-shot navigation and error messages go out as
 * ViewEvent values. process starts the chain at face detection, and onSubmit restarts it from
 * whichever step last failed.
 */
package org.cyralin.sdk.internal.virtualid.presentation.viewmodel

import io.ktor.client.plugins.ResponseException
import android.graphics.BitmapFactory
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.cyralin.sdk.R
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo
import org.cyralin.sdk.internal.virtualid.domain.usecase.DetectFaceUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ReadFileUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.UploadPhotoUseCase
import org.cyralin.sdk.internal.virtualid.presentation.model.CardPresentationModel
import org.cyralin.sdk.internal.virtualid.presentation.model.ConsumableFlag
import org.cyralin.sdk.virtualid.model.GetStrategy
import org.cyralin.sdk.virtualid.model.exception.IsicSdkException

internal class ValidatePhotoFragmentViewModel(
    private val getVirtualIdUseCase: GetVirtualIdUseCase,
    private val photoPath: String,
    private val detectFaceUseCase: DetectFaceUseCase,
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val readFileUseCase: ReadFileUseCase
) : ViewModel(), DismissListener, VerifyCardActions {

    sealed class ViewState {
        object DetectingFace : ViewState()
        object DetectFaceFailed : ViewState()

        object Idle : ViewState()
        object DownloadingCards : ViewState()
        object UploadingPhoto : ViewState()

        object UploadFailed : ViewState()
        object DownloadCardsFailed : ViewState()

        data class CardsLoaded(
            val virtualIdInfo: VirtualIdInfo,
            val cards: List<CardPresentationModel>
        ) : ViewState()

        /**
         * Idle and CardsLoaded count as neither loading nor failed, so the UI shows neither a
         * spinner nor a retry for them.
         */
        val isLoading: Boolean get() = this is DetectingFace || this is UploadingPhoto || this is DownloadingCards
        val isFailed: Boolean
            get() =
                this is DetectFaceFailed || this is UploadFailed || this is DownloadCardsFailed

        /**
         * Only face detection and upload have a message; every other state yields 0, so callers
         * must treat 0 as no message.
         */
        @get:StringRes
        val messageRes: Int
            get() = when (this) {
                is DetectingFace -> R.string.isic_photopicker_detecting_face
                is UploadingPhoto -> R.string.isic_photopicker_uploading_photo
                else -> 0
            }
    }

    /**
     * A new instance is created for each post, so repeating the same event still gives a distinct
     * object.
     */
    sealed class ViewEvent : ConsumableFlag() {
        class NavigateBack : ViewEvent()
        class Continue : ViewEvent()
        class ShowError(val message: String) : ViewEvent()
        class PhotoMissing : ViewEvent()
    }

    private val mutableEvents: MutableLiveData<ViewEvent> = MutableLiveData()
    internal val events: LiveData<ViewEvent> = mutableEvents
    private val mutableState: MutableLiveData<ViewState> = MutableLiveData(ViewState.Idle)
    val state: LiveData<ViewState> = mutableState
    /**
     * Written by setCardIndex, which wraps the position to the number of loaded cards.
     */
    val mutableCardIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * Emits null whenever the state is not CardsLoaded, for example while cards are reloading
     * after a retry.
     */
    val cardBitmaps = state.map { state ->
        (state as? ViewState.CardsLoaded)?.cards
    }

    val cardCount = state.map { state ->
        (state as? ViewState.CardsLoaded)?.cards?.size ?: 0
    }

    /** Detect face in photo, supports retry on failure.  */
    private fun detectFace() {
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = ViewState.DetectingFace
            // A failed file read is reported as DetectFaceFailed, so onSubmit retries from face
            // detection.
            val photoBytes = readFileUseCase(photoPath).getOrElse { error ->
                AppLogger.logError(error)
                mutableState.value = ViewState.DetectFaceFailed
                return@launch
            }
            detectFaceUseCase(photoBytes)
                .fold({
                    uploadPhoto()
                }, { error ->
                    AppLogger.logError(error)

                    when {
                        // A 401 from face detection does not stop the flow: the photo is uploaded
                        // just as if a face had been found.
                        error is ResponseException && error.response.status.value == UNAUTHORIZED -> {
                            uploadPhoto()
                        }

                        // No face found returns to Idle rather than a failed state, so onSubmit
                        // does nothing and the user only sees the detection message.
                        error is DetectFaceUseCase.FaceNotDetected -> {
                            mutableState.value = ViewState.Idle
                            mutableEvents.value =
                                ViewEvent.ShowError(error.detectionMessage)
                        }

                        else -> mutableState.value = ViewState.DetectFaceFailed
                    }
                })
        }
    }

    /** Download the VirtualId cards.  */
    private fun downloadCards() {
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = ViewState.DownloadingCards
            val virtualId = getVirtualIdUseCase(GetStrategy.FRESH)
                .getOrElse {
                    // A missing-photo error emits PhotoMissing and leaves the state at
                    // DownloadingCards. Any other error becomes DownloadCardsFailed, which
                    // onSubmit retries.
                    if (it is IsicSdkException.MissingPhotoException) {
                        mutableEvents.value = ViewEvent.PhotoMissing()
                    } else mutableState.value = ViewState.DownloadCardsFailed
                    return@launch
                }

            // Only front-side images are kept. Each is decoded from its full byte array, and the
            // bitmap is asserted non-null.
            val cards = virtualId.images
                .filter { it.isFrontSide }
                .asSequence()
                .map { image ->
                    CardPresentationModel(
                        bitmap = BitmapFactory.decodeByteArray(
                            image.bytes,
                            0,
                            image.bytes.size
                        )!!,
                        shouldShowGif = false,
                        isExpired = false,
                        isVertical = image.isVertical,
                        type = image.type
                    )
                }
                .toList()
            // Publishing CardsLoaded also updates cardBitmaps and cardCount, which are derived
            // from the state.
            mutableState.value = ViewState.CardsLoaded(
                virtualId.virtualIdInfo,
                cards
            )
        }
    }

    fun setCardIndex(position: Int) {
        // Wraps the position into range: with 3 cards, position 4 gives index 1. Before cards
        // load, the divisor is 1, so every position gives 0.
        val cardCount = (mutableState.value as? ViewState.CardsLoaded)?.cards?.size ?: 1
        mutableCardIndex.value = position % cardCount
    }

    /**
     * Works as a retry: it resumes at the step that failed and ignores every other state.
     */
    override fun onSubmit() {
        val state = mutableState.value
        when (state) {
            is ViewState.DetectFaceFailed -> detectFace()
            is ViewState.UploadFailed -> uploadPhoto()
            is ViewState.DownloadCardsFailed -> downloadCards()
            else -> {}
        }
    }

    override fun dismiss() {
        mutableEvents.value = ViewEvent.NavigateBack()
    }

    /**
     * Cancel behaves exactly like dismiss and emits NavigateBack.
     */
    override fun onCancel() = dismiss()

    /** Uploads photo to Isic Api.  */
    private fun uploadPhoto() {
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = ViewState.UploadingPhoto
            // The file is read again here because upload can also be reached by a retry or by the
            // 401 path, not only after detection.
            val photoBytes = readFileUseCase(photoPath).getOrElse { error ->
                AppLogger.logError(error)
                mutableState.value = ViewState.UploadFailed
                return@launch
            }
            uploadPhotoUseCase(photoBytes)
                .onSuccess { downloadCards() }
                .onFailure { error ->
                    AppLogger.logError(error)
                    mutableState.value = ViewState.UploadFailed
                }
        }
    }

    internal fun process() {
        // The outer coroutine only calls detectFace, which launches another coroutine, so the
        // state changes to DetectingFace inside that inner one.
        viewModelScope.launch(Dispatchers.Main) {
            detectFace()
        }
    }

    /**
     * Emits Continue whatever the current state is.
     */
    fun onContinue() {
        mutableEvents.value = ViewEvent.Continue()
    }

    /**
     * Holds the status code that detectFace compares against the ResponseException status.
     */
    companion object {
        /** HTTP status code for an unauthorized response.  */
        private const val UNAUTHORIZED = 401
    }
}
