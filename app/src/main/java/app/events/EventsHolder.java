/*
 * Shared event flow that replays the latest event to new collectors. When the buffer is full, new
 * events are dropped. publicEvents is the same object.
 */
package app.events;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventsHolder {

    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_LATEST);
    public final MutableSharedFlow<Object> publicEvents = events;
}
