/*
 * Accumulates news items into one list. addNews appends, clearNews empties, and binding the final
 * row fires an optional callback that signals the end of the list has been reached.
 */
package com.cyralin.app.adapter

import com.cyralin.app.databinding.ViewNewsFeedItemBinding
import com.cyralin.app.model.entities.News
import nl.jool.isic.R

class NewsFeedAdapter(listener: BindingItemClickListener<News>) : BindingAdapter<ViewNewsFeedItemBinding, News>(R.layout.view_news_feed_item, listener) {
    private val news = ArrayList<News>()
    /**
     * Stays null until setOnLastItemListener is called; passing null removes the callback.
     */
    private var onLastItemListener: (() -> Unit)? = null

    override fun getItemCount() = news.size

    fun addNews(feed: List<News>) {
        news.addAll(feed)
        notifyDataSetChanged()
    }

    fun clearNews() {
        news.clear()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): News {
        return news[position]
    }

    fun setOnLastItemListener(listener: (() -> Unit)?) {
        this.onLastItemListener = listener
    }

    override fun bindItem(binding: ViewNewsFeedItemBinding, item: News, position: Int) {
        binding.news = item
        binding.executePendingBindings()

        // With 10 items the callback fires when position 9 binds, and fires again each time that
        // row is rebound.
        if (news.isNotEmpty() && position == news.lastIndex) {
            onLastItemListener?.invoke()
        }
    }
}
