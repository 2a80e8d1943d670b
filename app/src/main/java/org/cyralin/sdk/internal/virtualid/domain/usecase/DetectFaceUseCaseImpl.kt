/*
 * Sends the image bytes to the face detection API on the injected dispatcher and returns that
 * call's Result. The one exception is an HTTP 422 failure whose JSON body carries a "message"
 * value, which is turned into a FaceNotDetected failure holding that text. Every other success or
 * failure passes through unchanged.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.cyralin.sdk.internal.virtualid.data.remote.FaceDetectionApi

internal class DetectFaceUseCaseImpl : DetectFaceUseCase {

	private val middlewareIsicApi: FaceDetectionApi
	private val dispatcher: CoroutineDispatcher

	constructor(
		middlewareIsicApi: FaceDetectionApi,
		dispatcher: CoroutineDispatcher = Dispatchers.IO,
	) {
		this.middlewareIsicApi = middlewareIsicApi
		this.dispatcher = dispatcher
	}

	/**
	 * The dispatcher defaults to Dispatchers.IO, so the network call and the body reads run off
	 * the caller's thread.
	 */
	override suspend operator fun invoke(byteArray: ByteArray): Result<Unit> = withContext(dispatcher) {
		val response = middlewareIsicApi.detectFace(byteArray)

		// When the error yields no message, the original failure falls through to the final line
		// and is returned as is.
		if (response.isFailure) {
			val message = tryToParseDetectFaceError(response.exceptionOrNull())
			if (message != null) {
				return@withContext Result.failure(DetectFaceUseCase.FaceNotDetected(message))
			}
		}

		response
	}

	// Returns the "message" field of the error body when the server rejected the image, otherwise null.
	private suspend fun tryToParseDetectFaceError(throwable: Throwable?): String? {
		val httpException = throwable as? ResponseException
		val errorCode = httpException?.response?.status?.value

		// A throwable that is not a ResponseException gives a null code, so it also returns null.
		if (errorCode != HttpStatusCode.UnprocessableEntity.value) {
			return null
		}

		val body = (throwable as ResponseException).response.bodyAsText()

		// A cheap text check for the quoted key runs before any JSON parsing; a JSON null value
		// gives null through contentOrNull.
		val maybeMessageError = body.contains("\"message\"")
		if (maybeMessageError) {
			val bodyContent = throwable.response.bodyAsText()
			val jsonObject = Json.parseToJsonElement(bodyContent).jsonObject

			return jsonObject["message"]?.jsonPrimitive?.contentOrNull
		}

		return null
	}

}
