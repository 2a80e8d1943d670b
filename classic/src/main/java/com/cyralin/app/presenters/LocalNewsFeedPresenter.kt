/*
 * Supplies the local news feed under its own request id. Pages are loaded for the current user's
 * card organization, and an empty feed is returned when preferences hold no current user.
 */
package com.cyralin.app.presenters

import com.cyralin.app.model.LocalNewsFeedModel
import com.cyralin.app.model.entities.NewsFeed
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import io.reactivex.Single
import nl.jool.isic.R

class LocalNewsFeedPresenter(private val model: LocalNewsFeedModel, private val preferences: GeneralPreferenceHelper) : NewsFeedPresenter() {

    /**
     * Null when there is no current user or the user has no card.
     */
    val organizationId = preferences.currentUser?.run {
        isicCard?.organizationId
    }

    override fun getRequestId(): Int {
        return R.id.LOAD_LOCAL_NEWS
    }

    override fun fetchNewsFeed(page: Int, count: Int): Single<NewsFeed> {
        // The page and count are passed to the model unchanged.
        return preferences.currentUser?.let {
            model.getNewsFeed(page, count, it.isicCard.organizationId)
        } ?: Single.just(NewsFeed.EMPTY)
    }

}
