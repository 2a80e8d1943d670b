/*
 * Fetches a page of the news feed for an organization in the device's language.
 */
package com.cyralin.app.model

import com.cyralin.app.model.entities.NewsFeed
import com.cyralin.app.network.ISICService
import io.reactivex.Single
import java.util.Locale

class LocalNewsFeedModel(private val isicService: ISICService) {

    fun getNewsFeed(limit: Int, offset: Int, organizationId: Int): Single<NewsFeed> {
        val locale = Locale.getDefault().language

        // The service takes offset before limit, the reverse of this method's parameter order.
        return isicService.getNewsFeed(offset, limit, locale, organizationId)
    }
}
