/*
 * Uploads photo bytes through ImageRemoteApi on the injected dispatcher, which defaults to
 * Dispatchers.IO.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.virtualid.data.remote.ImageRemoteApi

internal class UploadPhotoUseCaseImpl(
    private val authorizedIsicApi: ImageRemoteApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : UploadPhotoUseCase {
    override suspend operator fun invoke(byteArray: ByteArray): Result<Any?> = withContext(dispatcher) {
        // The API's Result is returned unchanged, so both its payload and its failure come
        // straight from uploadPhoto.
        return@withContext authorizedIsicApi.uploadPhoto(byteArray)
    }
}
