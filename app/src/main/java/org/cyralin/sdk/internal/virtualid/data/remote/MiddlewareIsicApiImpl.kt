/*
 * Uploads image bytes as a multipart form to an endpoint under the injected middleware base URL
 * and returns the outcome as a Result<Unit>. detectFace builds the URL and sends the bytes as the
 * single "image" part, labelled JPEG. The request goes to onSuccessfulResponse as its first
 * lambda, and that call's Result is returned as is.
 */
package org.cyralin.sdk.internal.virtualid.data.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import org.cyralin.sdk.internal.virtualid.domain.ext.onSuccessfulResponse

public class MiddlewareIsicApiImpl(
    private val httpClient: HttpClient,
    private val middlewareUrl: String,
) : FaceDetectionApi {

    companion object {
        private const val JPEG_MIME_TYPE = "image/jpeg"
        private const val DETECTION_PATH = "google/v1/image/detection"
    }

    override suspend fun detectFace(
        byteArray: ByteArray
    ): Result<Unit> {
        return onSuccessfulResponse(
            {
                httpClient.submitFormWithBinaryData(
                    url = buildDetectionUrl(),
                    formData = formData {
                        append(
                            "image",
                            byteArray,
                            Headers.build {
                                append(HttpHeaders.ContentType, JPEG_MIME_TYPE)
                                // The same file name is sent for every upload, whatever the bytes
                                // contain.
                                append(HttpHeaders.ContentDisposition, "filename=ProfileImage.jpg")
                            }
                        )
                    }
                )
            }) {
        }
    }

    /**
     * Builds the URL of the face detection endpoint.
     */
    private fun buildDetectionUrl(): String {
        // The two parts are joined with no separator, so the base must end in "/"; a base ending
        // in "/api/" gives ".../api/google/v1/image/detection".
        return "$middlewareUrl$DETECTION_PATH"
    }
}
