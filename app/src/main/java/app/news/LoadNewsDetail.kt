/*
 * Fetches the news item for themeIndex into state, first marking it InProgress, then storing the
 * data with Successful, or on any non-Success result setting only Failed and keeping the previous
 * news.
 */
package app.news

import cz.mitalor.core.network.domain.model.AsyncProcess
import cz.mitalor.core.network.domain.model.Result

internal suspend fun HomeViewModelImpl.loadNewsDetail() {
    state = state.copy(loadingState = AsyncProcess.InProgress)

    when (val result = settingsRepository.loadNewsById(themeIndex)) {
        is Result.Success -> {
            state = state.copy(
                news = result.data,
                loadingState = AsyncProcess.Successful
            )
        }
        else -> {
            state = state.copy(loadingState = AsyncProcess.Failed)
        }
    }
}
