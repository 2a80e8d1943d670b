/*
 * Saves and restores a NewsFeedPresenter's news list, paging offset and total count in a Bundle
 * through Icepick. The keys "news", "offset" and "count" must match between save and restore.
 */
package com.cyralin.app.presenters

import android.os.Bundle

import icepick.Injector

// Icepick finds this injector by its class name
class `NewsFeedPresenter$$Icepick`<T : NewsFeedPresenter> : Injector.Object<T>() {
    companion object {
        private val helper = Injector.Helper("com.cyralin.app.presenters.NewsFeedPresenter\$\$Icepick.")
    }

    /**
     * A null bundle means nothing was saved, so the fields keep their defaults: an empty list and
     * zeros.
     */
    override fun restore(target: T, state: Bundle?) {
        if (state == null) return
        target.news = helper.getParcelableArrayList(state, "news")
        target.offset = helper.getInt(state, "offset")
        target.count = helper.getInt(state, "count")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        helper.putParcelableArrayList(state, "news", target.news)
        helper.putInt(state, "offset", target.offset)
        helper.putInt(state, "count", target.count)
    }
}
