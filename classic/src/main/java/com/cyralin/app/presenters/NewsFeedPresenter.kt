/*
 * Pages through a news feed for a NewsFeedVista, while subclasses supply the fetch call and the
 * request id. The news, offset and count fields survive recreation through @State. attachView
 * either reuses those fields or fetches the first page. Each fetch asks for limit items starting
 * at offset, stores the server total in count, appends the page to news and advances offset by the
 * page size.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import com.cyralin.app.extensions.applyBackgroundSingle
import com.cyralin.app.model.entities.News
import com.cyralin.app.model.entities.NewsFeed
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.vista.NewsFeedVista

import icepick.State

import io.reactivex.Single

abstract class NewsFeedPresenter : RxPresenter<NewsFeedVista>() {

    protected abstract fun fetchNewsFeed(offset: Int, limit: Int): Single<NewsFeed>

    protected abstract fun getRequestId(): Int

    @JvmField
    @State
    var news: ArrayList<News> = ArrayList()

    @JvmField
    @State
    var offset: Int = 0

    @JvmField
    @State
    var count: Int = 0

    private var isLoading = false

    override fun attachView(view: NewsFeedVista) {
        super.attachView(view)
        // An empty list, on first attach or after an empty restore, triggers a fetch; otherwise
        // the kept list is shown without a request.
        if (news.isEmpty()) {
            fetchNews()
        } else {
            view.showNewsList(news)
        }
    }

    /**
     * With the default limit of 10, a first call asks for 10 items from offset 0. A full page then
     * moves offset to 10 for the next call.
     */
    private fun fetchNews(limit: Int = 10) {
        // The callbacks use the view that is attached when the request starts
        val observer = with(view) {
            NetworkObserver.Builder<ArrayList<News>> {
                onSubscribe { isLoading = true; setLoading(true) }
                onCancel { isLoading = false; setLoading(false) }
                onStart { hideNewsFeed() }

                onServerError { showNewsEmpty() }
                onError { showNewsEmpty() }

                onNext { page ->
                    news.addAll(page)
                    // The check is made after addAll, so the error appears only when nothing at
                    // all has loaded. An empty later page just shows an empty page and leaves
                    // offset unchanged.
                    if (news.isEmpty()) {
                        showNewsError()
                    } else {
                        showNewsList(page)
                        offset += page.size
                    }
                }
            }.build(activity)
        }

        // count is taken from every response, and a null news list becomes an empty page.
        val single = fetchNewsFeed(offset, limit)
            .map { count = it.count; it.news ?: ArrayList() }
            .applyBackgroundSingle()

        executeSingle(getRequestId(), single, observer)
    }

    fun loadNextPage() {
        // A count of 0 means no total has arrived yet, so a fetch is made. Otherwise fetching
        // stops once news reaches count: with a count of 25, 20 loaded items fetch again, but 25
        // do not.
        if (count == 0 || news.size < count) {
            fetchNews()
        }
    }

    /**
     * Calls are ignored while isLoading is set. The list and offset are reset before fetching, so
     * the request starts from the beginning, while count is left as it was.
     */
    fun refresh() {
        if (!isLoading) {
            news.clear()
            offset = 0
            fetchNews()
        }
    }

    fun openNews(news: News) {
        view.showNews(news)
    }
}
