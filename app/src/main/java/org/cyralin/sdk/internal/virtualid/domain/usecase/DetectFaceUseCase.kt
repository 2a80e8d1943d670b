package org.cyralin.sdk.internal.virtualid.domain.usecase

internal interface DetectFaceUseCase {

    /**
     * Use case that runs face detection on an image ByteArray
     */
    suspend operator fun invoke(byteArray: ByteArray): Result<Unit>

    /**
     * detectionMessage carries the detail; the exception message is always fixed.
     */
    class FaceNotDetected(val detectionMessage: String) : Exception("Face not detected")
}
