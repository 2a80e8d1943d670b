package app.news

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine that the article's refresh launches: it loads the article into the view model's state. */
class LoadNewsDetailContinuation(
    private val viewModel: HomeViewModelImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNewsDetail()
}
