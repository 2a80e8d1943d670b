/*
 * Suspending contract that takes image bytes and reports only success or failure.
 */
package org.cyralin.sdk.internal.virtualid.data.remote

public interface FaceDetectionApi {
    public suspend fun detectFace(
        byteArray: ByteArray,
    ): Result<Unit>
}
