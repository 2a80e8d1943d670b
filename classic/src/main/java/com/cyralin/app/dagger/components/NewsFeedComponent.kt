/*
 * Declares inject overloads for the local news feed list and news detail fragments.
 */
package com.cyralin.app.dagger.components

import com.cyralin.app.ui.fragments.news.LocalNewsFeedFragment
import com.cyralin.app.ui.fragments.news.NewsDetailsFragment

interface NewsFeedComponent {
    fun inject(fragment: LocalNewsFeedFragment)
    fun inject(fragment: NewsDetailsFragment)
}
