/*
 * Shows one news item: it reuses the NewsDetailsFragment under "tag-container" or builds one from
 * the news in the intent, then places it in fragment_container, and the fragment's close request
 * acts as back.
 */
package com.cyralin.app.ui

import android.os.Bundle
import com.cyralin.app.base.BaseActivity
import com.cyralin.app.intent.NewsDetailsIntent
import com.cyralin.app.ui.fragments.news.NewsDetailsFragment
import nl.jool.isic.R

class NewsDetailsActivity : BaseActivity(), NewsDetailsFragment.Interaction {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_details)

        var fragment = supportFragmentManager.findFragmentByTag("tag-container") as? NewsDetailsFragment
        if (fragment == null) {
            // When nothing was restored and the intent carries no news, onCreate returns and
            // leaves the container empty.
            val news = NewsDetailsIntent(intent).news ?: return
            fragment = NewsDetailsFragment.newInstance(news)
        }

        // Replace runs even for a found fragment, keeping it under the same tag.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "tag-container")
                .commit()
    }

    override fun close() {
        onBackPressed()
    }
}
