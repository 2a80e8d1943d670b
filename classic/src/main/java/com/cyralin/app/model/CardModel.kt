package com.cyralin.app.model

import com.cyralin.app.domain.repositories.CardRepository
import com.cyralin.app.domain.repositories.LocalCardRepository
import com.cyralin.app.extensions.applyBackgroundObservable
import com.cyralin.app.extensions.applyBackgroundSingle
import com.cyralin.app.model.cache.isiccard.IsicCardCaches
import com.cyralin.app.model.entities.ProfileDetails
import com.cyralin.app.model.entities.Verification
import com.cyralin.app.network.exceptions.CardDownloadError
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/**
 * Model to manipulate user's isic card
 */

class CardModel(
    private val remote: CardRepository,
    private val local: LocalCardRepository,
    private val userModel: UserModel
) {

    /**
     * Caches the body under the preview key; with no content, it fails with the raw error body as
     * the message.
     */
    fun downloadCardImage(preview: String): Single<File> {
        return remote.getCardImage(preview)
            .flatMap { response ->
                response.content?.run {
                    local.saveImageToCache(this, preview)
                } ?: Single.error(Throwable(response.raw?.body()?.string()))
            }
    }

    fun getCachedCardImage(preview: String): Single<File> {
        return local.getCachedImageFile(preview)
    }

    /**
     * Reads the cached card image and downloads it when the cache fails
     */
    fun getCardImage(preview: String): Single<File> {
        // Cache first, so the download runs only when the cache read fails; if both fail,
        // CardDownloadError carries both causes.
        return getCachedCardImage(preview).onErrorResumeNext { cacheError ->
            downloadCardImage(preview).onErrorResumeNext { remoteError ->
                Single.error<File>(CardDownloadError(cacheError, remoteError))
            }
        }.applyBackgroundSingle()
    }

    fun getCardCaches(): IsicCardCaches = local.getCaches()

    /**
     * Call REST API and get the account's information and card holder's information
     */
    fun getProfileDetails(): Observable<ProfileDetails> {
        // The profile is fetched only after the renew email request completes; if that request
        // fails, no profile is fetched.
        return remote.sendRenewCardEmail().andThen(userModel.refreshProfile())
            .applyBackgroundObservable()
    }

    /**
     * Call REST API and update user's card number
     *
     * @param cardNumber The new card number that user assigned to his account
     * @return Accounts's new information and card holder's information
     */
    fun updateCardNumber(cardNumber: String): Observable<ProfileDetails> {
        // The profile request starts only after the card number update completes without error.
        return remote.updateCardNumber(cardNumber).andThen(userModel.refreshProfile())
            .applyBackgroundObservable()
    }

    fun verifyCardHolder(cardNumber: String, cardHolder: String): Single<Verification> {
        return remote.verifyCard(cardNumber, cardHolder).applyBackgroundSingle()
    }

    fun verifyCardByDateOfBirth(cardNumber: String, dateOfBirth: String): Single<Verification> {
        return remote.verifyDateOfBirth(cardNumber, dateOfBirth).applyBackgroundSingle()
    }
}
