package app.service

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Bus of the app's events: a sent event reaches every current collector of [events].
 */
class AppService {
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> = _events

    fun send(event: Any) {
        _events.tryEmit(event)
    }
}
