package app.events;

import app.flow.BufferOverflow;
import app.flow.EventFlow;
import app.flow.FlowFactory;

public final class EventsHolder {

    /**
     * publicEvents below is this same flow instance, not a second flow.
     */
    public final EventFlow events = FlowFactory.create(1, 0, BufferOverflow.DROP_LATEST, 2);
    public final EventFlow publicEvents = events;
}
