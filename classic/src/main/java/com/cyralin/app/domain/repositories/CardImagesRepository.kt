/*
 * Contract for updating and refreshing stored card images as Completables.
 */
package com.cyralin.app.domain.repositories

import io.reactivex.Completable

interface CardImagesRepository {

    fun updateOutdatedCardImages(): Completable

    fun refreshCachedCardImages(): Completable
}
