package app.event;

import app.flow.FlowFactory;
import app.flow.MutableBoundsFlow;

public final class NavigationDispatcher {

    /**
     * Starts with a Default event, so readers see a command that does not navigate before the
     * first post.
     */
    public final MutableBoundsFlow<Event<Command>> _commands = FlowFactory.create(new Event<>(DefaultCommand.INSTANCE));

    /**
     * Posts a command to navigate upwards in the navigation backstack.
     */
    public void navigateUp() {
        // Each call wraps the shared command in a new Event.
        Event<Command> event = new Event<>(NavigateUpCommand.INSTANCE);
        _commands.setValue(event);
    }
}
