/*
 * Loads the virtual ID through the use case on a background coroutine and turns the outcome into a
 * one-shot Result event or an error flag for the entry screen. Success and each known SDK
 * exception map to a Result. A CacheEmptyException or any other failure only logs and sets
 * errorState, emitting no event. loading brackets the use-case call, and onRetry reruns the same
 * check.
 */
package org.cyralin.sdk.internal.virtualid.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.presentation.model.ConsumableEvent
import org.cyralin.sdk.virtualid.model.exception.IsicSdkException

internal class EntryFragmentViewModel(
    private val getVirtualIdUseCase: GetVirtualIdUseCase
) : ViewModel() {

    enum class Result {
        // User has not provided photo
        MissingPhoto,

        // User has not provided card info
        NoCardInfoProvided,

        // User has not provided valid credentials
        InvalidCredentialsProvided,

        // User requested cancel
        CancelRequest,

        // Card voided or not found
        CardNotFoundOrVoided,

        // Virtual ID was loaded successfully
        Ready,
    }

    private val mutableEvents: MutableLiveData<ConsumableEvent<Result>> = MutableLiveData()
    val events: LiveData<ConsumableEvent<Result>> = mutableEvents

    /**
     * Both start false; errorState turns true only after a failed check that produced no Result.
     */
    val errorState = MutableLiveData(false)
    val loading = MutableLiveData(false)

    fun checkScreenForUser() {
        // Runs on Dispatchers.IO, so every LiveData update in this block uses postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Clearing errorState first lets a retry hide an earlier error while loading.
            errorState.postValue(false)
            loading.postValue(true)
            val virtualId = getVirtualIdUseCase()
            loading.postValue(false)

            val result = when {
                virtualId.isSuccess -> Result.Ready
                else -> {
                    val exception = virtualId.exceptionOrNull()
                    // The inner when is an expression without else, so each subtype of
                    // IsicSdkException needs its own branch here.
                    when (exception) {
                        is IsicSdkException -> when (exception) {
                            is IsicSdkException.MissingPhotoException -> Result.MissingPhoto
                            is IsicSdkException.NoCardInfoProvidedException -> Result.NoCardInfoProvided
                            is IsicSdkException.CardVoidedOrNotFoundException -> Result.CardNotFoundOrVoided
                            is IsicSdkException.InvalidCredentialsException -> Result.InvalidCredentialsProvided
                            is IsicSdkException.CacheEmptyException -> {
                                AppLogger.logError(exception)
                                errorState.postValue(true)
                                null
                            }
                        }
                        else -> {
                            exception?.let { AppLogger.logError(it) }
                            errorState.postValue(true)
                            null
                        }
                    }
                }
            }

            // A null result means the error flag was raised instead, so no event is posted.
            if (result != null) emitResult(result)
        }
    }

    private fun emitResult(result: Result) = mutableEvents.postValue(ConsumableEvent(result))

    /**
     * Cancel skips the use case and emits CancelRequest directly.
     */
    fun onCancel() = emitResult(Result.CancelRequest)
    fun onRetry() = checkScreenForUser()
}
