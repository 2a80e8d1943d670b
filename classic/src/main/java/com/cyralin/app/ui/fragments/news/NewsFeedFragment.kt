/*
 * Shows a paged list of news articles. User actions go to a presenter, and the presenter drives
 * the screen back through the vista callbacks. onCreateView must run first, because it creates
 * `binding` and `adapter` and wires the list, the swipe refresh and the empty view. A reload, from
 * a pull-to-refresh or from the retry button, empties the adapter and asks the presenter to
 * refresh. The adapter's last-item listener asks for the next page, and each page that arrives is
 * appended. The swipe listener and setLoading share the `refreshing` flag. Subclasses supply the
 * analytics Tracker.
 */
package com.cyralin.app.ui.fragments.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyralin.app.adapter.BindingItemSingleClickListener
import com.cyralin.app.adapter.NewsFeedAdapter
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.events.news.ArticlePressed
import com.cyralin.app.base.Injectable
import com.cyralin.app.base.PresenterFragment
import com.cyralin.app.databinding.FragmentNewsFeedBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible
import com.cyralin.app.intent.NewsDetailsIntent
import com.cyralin.app.model.entities.News
import com.cyralin.app.presenters.NewsFeedPresenter
import com.cyralin.app.ui.view.DividerItemDecoration
import com.cyralin.app.ui.view.EmptyResultView
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.NewsFeedVista
import nl.jool.isic.R

abstract class NewsFeedFragment<P : NewsFeedPresenter> : PresenterFragment<P>(), Injectable, NewsFeedVista {

    /**
     * True from the moment a pull-to-refresh starts until setLoading(false) ends it. While it is
     * true, setLoading leaves the progress bar untouched.
     */
    private var refreshing = false
    protected lateinit var adapter: NewsFeedAdapter
    protected lateinit var binding: FragmentNewsFeedBinding

    private fun setupEmptyView() {
        // The retry action calls reload, which clears the list before refreshing. The progress bar
        // is handed to the empty view together with the listener.
        binding.emptyResultView.setRetryListener({ reload() }, binding.progressBar)
    }

    private fun setupFeedView() {
        // Taps are passed to the presenter instead of opening the article here. The item position
        // is ignored.
        adapter = NewsFeedAdapter(BindingItemSingleClickListener<News> { _: Int, news: News -> presenter.openNews(news) }).also {
            it.setOnLastItemListener { presenter.loadNextPage() }
        }
        binding.newsFeedList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.recycler_view_divider)))
            // The qualified `this` is needed because inside apply, a plain `adapter` would refer
            // to the RecyclerView's own property.
            adapter = this@NewsFeedFragment.adapter
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.run {
            isEnabled = true
            setOnRefreshListener(object : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // This flag is set before reload, so the loading callbacks caused by the
                    // refresh drive the swipe indicator instead of the progress bar.
                    refreshing = true
                    createTracker().trackPullToRefresh()
                    reload()
                }
            })
        }
    }

    override fun showNews(news: News) {
        createTracker().trackArticlePressed(news)

        // When the fragment is detached, context is null and nothing opens, but the article press
        // has already been tracked.
        context?.let { it.startActivity(NewsDetailsIntent(it, news)) }
    }

    override fun showNewsEmpty() {
        // Swipe refresh stays disabled in the empty state until showNewsList enables it again.
        binding.swipeRefreshLayout.isEnabled = false
        binding.emptyResultView.let {
            it.visible()
            EmptyResultView.ErrorViewBuilder(it).show()
        }
    }

    fun reload() {
        // The list is cleared first because showNewsList only appends. Without this, refreshed
        // items would be added after the old ones.
        adapter.clearNews()
        presenter.refresh()
    }

    override fun setLoading(loading: Boolean) {
        // Trace of a pull-to-refresh: refreshing is true, so setLoading(true) does nothing.
        // setLoading(false) then stops the swipe spinner and resets the flag, so later page loads
        // show the progress bar again.
        if (!refreshing) {
            if (loading) {
                binding.progressBar.visible()
            } else {
                binding.progressBar.gone()
            }
        } else if (!loading) {
            // a pull-to-refresh load only ends the swipe indicator
            binding.swipeRefreshLayout.isRefreshing = false
            refreshing = false
        }
    }

    override fun showNewsError() {
        binding.emptyResultView.let {
            it.visible()
            val builder = EmptyResultView.NotFoundViewBuilder(it)
            builder.setTitle(getString(R.string.label_error_could_not_find_news))
            builder.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_feed, container, false)
        setupFeedView()
        setupSwipeRefresh()
        setupEmptyView()

        return binding.root
    }

    override fun hideNewsFeed() {
        binding.swipeRefreshLayout.isEnabled = false
        // If items are already shown, a dialog appears and the list stays visible. An empty list
        // gets the full no-connection view instead. context!! throws if the fragment is detached.
        if (adapter.itemCount > 0) {
            NetworkUtils.showNoInternetDialog(context!!, childFragmentManager)
        } else {
            binding.emptyResultView.let {
                it.visible()
                EmptyResultView.NoInternetConnectionViewBuilder(it).show()
            }
        }
    }

    override fun showNewsList(feed: List<News>) {
        binding.emptyResultView.hide()
        // Swipe refresh is re-enabled here after an empty, error or offline state disabled it.
        binding.swipeRefreshLayout.isEnabled = true
        adapter.addNews(feed)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Each tracking call builds a fresh Tracker from the subclass.
     */
    protected abstract fun createTracker(): Tracker

    abstract inner class Tracker {

        fun trackArticlePressed(news: News) {
            activity?.let {
                // The event is sent only while an activity is attached. getTracker is left to the
                // concrete Tracker.
                getTracker(it).track(ArticlePressed(news.newsId.toInt(), news.header,
                        news.organizationId.toInt(), news.languageCode))
            }
        }

        fun trackPullToRefresh() {
            // Pull-to-refresh goes through AnalyticsUtil directly, not through getTracker.
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_news, R.string.analytics_event_pull_to_refresh)
        }
    }

}
