/*
 * Opens NewsDetailsActivity with one news item, stored as a parcelable extra directly on the
 * Intent.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.model.entities.News
import com.cyralin.app.ui.NewsDetailsActivity

class NewsDetailsIntent : Intent {
    /**
     * Reading gives null when the extra is missing.
     */
    var news: News?
        get() = getParcelableExtra(EXTRA_NEWS)
        set(news) {
            putExtra(EXTRA_NEWS, news)
        }

    constructor(context: Context, news: News) : super(context, NewsDetailsActivity::class.java) {
        this.news = news
    }

    constructor(intent: Intent) : super(intent)

    companion object {
        const val EXTRA_NEWS = ".extra_news"
    }
}
