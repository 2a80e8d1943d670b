package app.service

import cz.mitalor.core.ui.domain.model.DeeplinkEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge

/**
 * Bus of the app's events: a sent event reaches every current collector of [events]. The last link
 * also reaches a collector that starts later, as a link at a cold start comes before the tabs
 * listen; handling a link consumes it, so it is acted on once.
 */
class AppService {
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    private val lastLink = MutableStateFlow<DeeplinkEvent?>(null)
    val events: Flow<Any> = merge(_events, lastLink.filterNotNull())

    fun send(event: Any) {
        if (event is DeeplinkEvent) lastLink.value = event else _events.tryEmit(event)
    }
}
