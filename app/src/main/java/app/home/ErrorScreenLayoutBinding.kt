package app.home

import cz.mitalor.core.ui.domain.model.DeeplinkEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The view model's deeplink job: every deeplink sent on the app's event bus becomes its deeplink
 * state, which the tabs then handle.
 */
class ErrorScreenLayoutBinding(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.events.filterIsInstance<DeeplinkEvent>().collect {
            viewModel.deeplinkState.value = it
        }
    }
}
