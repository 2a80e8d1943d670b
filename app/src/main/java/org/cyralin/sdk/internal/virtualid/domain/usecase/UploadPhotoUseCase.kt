/*
 * Contract for uploading raw photo bytes, with the outcome wrapped in a Result.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

interface UploadPhotoUseCase {
    suspend operator fun invoke(byteArray: ByteArray): Result<Any?>
}
