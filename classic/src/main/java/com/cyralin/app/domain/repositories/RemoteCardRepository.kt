/*
 * Implements CardRepository by passing each call to ISICService. getCardImage turns service errors
 * into an error Response: HTTP failures keep their status code and message, and other errors get
 * status 400 with the exception text. Either way, the success or error Response is wrapped in an
 * ImageResponse.
 */
package com.cyralin.app.domain.repositories

import com.cyralin.app.model.entities.EmptyRequestBody
import com.cyralin.app.model.entities.ImageResponse
import com.cyralin.app.model.entities.Verification
import com.cyralin.app.network.ISICService
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class RemoteCardRepository(private val service: ISICService) : CardRepository {


    override fun verifyDateOfBirth(cardNumber: String, dateOfBirth: String): Single<Verification> =
        service.verifyCardWithDateOfBirth(cardNumber, dateOfBirth)

    override fun getCardImage(preview: String): Single<ImageResponse> = service.getCardImage(preview)
        .onErrorResumeNext { t -> Single.just(mapToErrorResponse(t)) }
        .flatMap { Single.just(ImageResponse(it)) }

    /**
     * Example: an HttpException with code 404 becomes Response.error(404, a body holding its
     * message), while an IOException becomes Response.error(400, a body holding its toString()).
     */
    private fun mapToErrorResponse(e: Throwable): Response<ResponseBody> = if (e is HttpException)
        Response.error(e.code(), e.message().toResponseBody("error".toMediaTypeOrNull()))
    else Response.error(400, e.toString().toResponseBody("error".toMediaTypeOrNull()))

    override fun verifyCard(cardNumber: String, cardHolder: String): Single<Verification> =
        service.verifyCardWithName(cardNumber, cardHolder)

    override fun updateCardNumber(cardNumber: String): Completable =
        service.addNewCard(cardNumber)

    override fun sendRenewCardEmail(): Completable =
        service.renewCard(EmptyRequestBody.INSTANCE)
}
