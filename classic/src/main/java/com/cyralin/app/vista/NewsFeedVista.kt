/*
 * View contract for a news feed, with loading, single item, list, empty, hidden and error states.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.News

public interface NewsFeedVista : IView {
    fun setLoading(isLoading : Boolean)
    fun showNews(news: News)
    fun showNewsList(newsList: List<News>)
    fun showNewsEmpty()
    fun hideNewsFeed()
    fun showNewsError()
}
