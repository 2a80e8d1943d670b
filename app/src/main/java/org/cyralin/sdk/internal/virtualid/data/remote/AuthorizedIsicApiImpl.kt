/*
 * Calls authorized remote endpoints for profile data, virtual ID data and images, and photo
 * uploads, returning each outcome as a Result. Every method hands onSuccessfulResponse two
 * lambdas: one that builds and sends the Ktor request, and one that turns the response into a
 * value, either JSON decoded with the injected parser or raw bytes. Profile and photo URLs join
 * fixed paths onto two separate base URLs, while virtual ID and image calls take their URL from
 * the caller.
 */
package org.cyralin.sdk.internal.virtualid.data.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json
import org.cyralin.sdk.internal.virtualid.data.model.ProfileInfoEntity
import org.cyralin.sdk.internal.virtualid.data.model.VirtualIdImagesDataEntity
import org.cyralin.sdk.internal.virtualid.data.model.VirtualIdInfoEntity
import org.cyralin.sdk.internal.virtualid.domain.ext.onSuccessfulResponse
import org.cyralin.sdk.internal.virtualid.domain.model.CardImage

internal class AuthorizedIsicApiImpl(
    private val httpClient: HttpClient,
    private val jsonParser: Json,
    private val amBaseUrl: String,
    private val apiBaseUrl: String,
) : ImageRemoteApi {

    /**
     * Profile data is requested with POST rather than GET, against the am base URL, and the body
     * text is decoded as ProfileInfoEntity.
     */
    override suspend fun getProfileInfo(): Result<ProfileInfoEntity> = onSuccessfulResponse(
        doRequest = {
            httpClient.request {
                url(buildProfileUrl())
                method = HttpMethod.Post
            }
        },
        onSuccess = { jsonParser.decodeFromString(ProfileInfoEntity.serializer(), it.bodyAsText()) },
    )

    override suspend fun getVirtualIdInfo(virtualId: String): Result<VirtualIdInfoEntity> {
        return onSuccessfulResponse(
            doRequest = {
                httpClient.request {
                    // The virtualId string is used as the request URL itself, not appended to
                    // either base URL.
                    url(virtualId)
                    method = HttpMethod.Get
                }
            },
            onSuccess = { jsonParser.decodeFromString(VirtualIdInfoEntity.serializer(), it.bodyAsText()) },
        )
    }

    override suspend fun getVirtualIdImagesData(virtualId: String): Result<VirtualIdImagesDataEntity> {
        return onSuccessfulResponse(
            doRequest = {
                httpClient.request {
                    // Image data sits under the virtual ID's own path, so an ID of "v" gives
                    // "v/images/data".
                    url("$virtualId/images/data")
                    method = HttpMethod.Get
                }
            },
            onSuccess = { jsonParser.decodeFromString(VirtualIdImagesDataEntity.serializer(), it.bodyAsText()) },
        )
    }

    /**
     * The photo goes out as the raw request body with a JPEG content type; onSuccess ignores the
     * response body, so success yields Unit.
     */
    override suspend fun uploadPhoto(bytes: ByteArray): Result<Unit> {
        return onSuccessfulResponse(
            doRequest = {
                httpClient.request {
                    url(buildProfilePhotosUrl())
                    headers { append(HttpHeaders.ContentType, IMAGE_JPEG_TYPE) }
                    setBody(bytes)
                    method = HttpMethod.Post
                }
            },
            onSuccess = {},
        )
    }

    override suspend fun downloadCardImage(image: CardImage): Result<ByteArray> = onSuccessfulResponse(
        doRequest = {
            httpClient.get {
                url(image.url)
                method = HttpMethod.Get
                // Any response type is accepted because the body is read back as raw bytes, not
                // decoded.
                accept(ContentType.Any)
            }
        },
        onSuccess = { it.readBytes() },
    )

    /**
     * Works like downloadCardImage, but takes a plain URL string from the caller instead of a
     * CardImage.
     */
    override suspend fun getFromUrl(url: String): Result<ByteArray> {
        return onSuccessfulResponse(
            doRequest = {
                httpClient.get {
                    url(url)
                    method = HttpMethod.Get
                    accept(ContentType.Any)
                }
            },
            onSuccess = { it.readBytes() },
        )
    }

    /**
     * Plain concatenation adds no slash, so amBaseUrl must end with one for PROFILE_PATH to form a
     * valid path; the same holds for apiBaseUrl below.
     */
    private fun buildProfileUrl(): String {
        return "$amBaseUrl$PROFILE_PATH"
    }

    private fun buildProfilePhotosUrl(): String {
        return "$apiBaseUrl$PROFILE_PHOTOS_PATH"
    }

    companion object {
        private const val IMAGE_JPEG_TYPE = "image/jpeg"
        private const val PROFILE_PATH = "am/oauth2.0/profile"
        private const val PROFILE_PHOTOS_PATH = "ccdb2/rest/1.0/profilePhotos"
    }
}
