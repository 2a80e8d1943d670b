/*
 * Keeps the downloaded card preview images in step with the user profile. For a signed-in user,
 * updateOutdatedCardImages refreshes the profile and downloads the previews only if its updated
 * date differs from the cached user's. refreshCachedCardImages instead downloads from the cached
 * profile when it is read only. Both paths end in downloadCardPreviews, which records the download
 * time only after every image finishes.
 */
package com.cyralin.app.data.repository

import com.cyralin.app.domain.repositories.CardImagesRepository
import com.cyralin.app.model.CardModel
import com.cyralin.app.model.UserModel
import com.cyralin.app.model.entities.IsicCard
import com.cyralin.app.model.entities.ProfileDetails
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicBoolean

class CardImagesRepositoryImpl(
    private val userModel: UserModel,
    private val cardModel: CardModel,
    private val generalPreferenceHelper: GeneralPreferenceHelper,
) : CardImagesRepository {

    // Guards against running more than one profile check at a time
    private val profileCheckInProgress = AtomicBoolean(false)

    override fun updateOutdatedCardImages(): Completable = when {
        !userModel.isSignedIn -> Completable.complete()
        // compareAndSet claims the flag when this method is called, and a concurrent caller gets a
        // Completable that completes at once. doFinally frees the flag when the chain terminates
        // or is disposed.
        !profileCheckInProgress.compareAndSet(false, true) -> Completable.complete()
        else -> checkUserProfileOutdated()
            .flatMapCompletable { (isOutdated, profileDetails) ->
                if (isOutdated) downloadCardPreviews(profileDetails.isicCard)
                else Completable.complete()
            }
            .doFinally { profileCheckInProgress.set(false) }
    }

    // Pairs "profile changed since the cached copy" with the freshly loaded profile
    private fun checkUserProfileOutdated(): Single<Pair<Boolean, ProfileDetails>> = generalPreferenceHelper.currentUser.run {
        // With no cached user this is null, so any non-null refreshed date counts as outdated.
        val updated = this?.updatedDate
        userModel.refreshProfile().singleOrError().map { user -> (updated != user.updatedDate) to user }
    }

    override fun refreshCachedCardImages(): Completable = generalPreferenceHelper.currentUser?.run {
        if (isReadOnly) downloadCardPreviews(isicCard)
        else Completable.complete()
    } ?: Completable.error(IllegalStateException("Cached ProfileDetails is null"))

    /**
     * A null or empty cardPreview gives an IllegalArgumentException. Otherwise merge runs one io
     * download per preview at the same time and fails on the first error.
     */
    private fun downloadCardPreviews(card: IsicCard): Completable = card.cardPreview?.takeUnless(List<String>::isEmpty)
        ?.map { preview -> cardModel.getCardImage(preview).ignoreElement().subscribeOn(Schedulers.io()) }
        ?.let { completables ->
            Completable.merge(completables)
                .doOnComplete {
                    generalPreferenceHelper.setCardImagesLastDownloadDate(ZonedDateTime.now())
                }
        } ?: Completable.error(IllegalArgumentException("Profile detail has empty cardPreview. Card = $card"))
}
