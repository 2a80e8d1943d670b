/*
 * Shows a news feed whose first load is reported to the host activity instead of being drawn.
 * Until a list arrives, the empty, error and hide states only tell the host, through Interaction,
 * that the feed is not loaded. The first showNewsList tells the host the feed is loaded and clears
 * initialLoad. After that, those states fall through to NewsFeedFragment. Dagger injects the
 * presenter, which the lazily built tracker reads.
 */
package com.cyralin.app.ui.fragments.news

import android.content.Context
import android.os.Bundle
import com.cyralin.app.ISICApplication
import com.cyralin.app.dagger.components.DaggerNewsFeedComponent
import com.cyralin.app.model.entities.News
import com.cyralin.app.presenters.LocalNewsFeedPresenter
import javax.inject.Inject

class LocalNewsFeedFragment : NewsFeedFragment<LocalNewsFeedPresenter>() {
    @Inject
    override lateinit var presenter: LocalNewsFeedPresenter
    private var interaction: Interaction? = null

    /**
     * Built on first use, after the presenter has been injected. Reading the lateinit presenter
     * any earlier would throw.
     */
    private val newsFeedTracker: LocalNewsTracker by lazy<LocalNewsTracker> {
        LocalNewsTracker(presenter.organizationId)
    }

    private var initialLoad = true
        // While the first load is pending, an empty or failed result is reported to the host.
        private get() = field
        private set(initialLoad) {
            field = initialLoad
        }

    override fun showNewsEmpty() {
        if (initialLoad) {
            hideRefreshFrom()
        } else {
            super.showNewsEmpty()
        }
    }

    override fun showNewsError() {
        if (initialLoad) {
            hideRefreshFrom()
        } else {
            super.showNewsError()
        }
    }

    private fun hideRefreshFrom() {
        interaction?.setNewsFeedLoaded(false)
    }

    private fun showRefreshFrom() {
        interaction?.setNewsFeedLoaded(true)
    }

    override fun inject() {
        val builder: DaggerNewsFeedComponent.Builder = DaggerNewsFeedComponent.builder()
        builder.appComponent(ISICApplication.getComponent(context))
        builder.build().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves interaction null when the host does not implement Interaction, and the load
        // notifications are then skipped.
        interaction = context as? Interaction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun hideNewsFeed() {
        if (initialLoad) {
            hideRefreshFrom()
        } else {
            super.hideNewsFeed()
        }
    }

    override fun showNewsList(feed: List<News>) {
        super.showNewsList(feed)
        showRefreshFrom()
        // This is the only place the flag is cleared, and nothing sets it back to true. So an
        // empty or failed result after a successful load uses the base class's views.
        initialLoad = false
    }

    override fun createTracker(): LocalNewsTracker {
        return newsFeedTracker
    }

    inner class LocalNewsTracker(organizationId: Int?) : NewsFeedFragment<LocalNewsFeedPresenter>.Tracker()

    interface Interaction {
        fun setNewsFeedLoaded(loaded: Boolean)
    }
}
