/*
 * Holds the news list's load state as Compose state, starting at Loading. Each loadNews call
 * launches in viewModelScope, so it is cancelled when the view model is cleared, and it ends by
 * replacing the state with Loaded or Failed.
 */
package app.news

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.NewsListLoader
import app.feed.NewsRepository
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.home.domain.model.News
import cz.mitalor.feature.home.domain.model.NewsSelectors
import kotlinx.coroutines.launch
import suspension.runCoroutine

/** The news list: the published news, loaded when the list shows. */
internal class NewsListViewModel(private val repository: NewsRepository) : ViewModel() {
    var state: FutureData<List<News>> by mutableStateOf(FutureData.Loading())
        private set

    fun loadNews() {
        viewModelScope.launch {
            // The loader is built with a selector for published news only.
            val news = runCoroutine { NewsListLoader(repository, NewsSelectors(published = true))() }
            // Any Result other than Success becomes a bare Failed, so the error's details are not
            // kept. If calls overlap, the one that finishes last sets the state.
            state = if (news is Result.Success) FutureData.Loaded(news.data) else FutureData.Failed()
        }
    }
}
