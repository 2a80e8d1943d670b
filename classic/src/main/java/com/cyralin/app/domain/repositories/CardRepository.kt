/*
 * Card operations as RxJava streams: two checks that return a Verification, an image fetch by
 * preview key, and two updates that only complete.
 */
package com.cyralin.app.domain.repositories

import com.cyralin.app.model.entities.ImageResponse
import com.cyralin.app.model.entities.Verification
import io.reactivex.Completable
import io.reactivex.Single

interface CardRepository {

    fun verifyDateOfBirth(cardNumber: String, dateOfBirth: String): Single<Verification>

    fun getCardImage(preview: String): Single<ImageResponse>

    fun verifyCard(cardNumber: String, cardHolder: String): Single<Verification>

    fun updateCardNumber(cardNumber: String): Completable

    fun sendRenewCardEmail(): Completable
}
