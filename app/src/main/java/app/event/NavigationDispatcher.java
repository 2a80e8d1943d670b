package app.event;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NavigationDispatcher {

    /**
     * Starts with a Default event, so readers see a command that does not navigate before the
     * first post.
     */
    public final MutableStateFlow<Event> _commands = StateFlowKt.MutableStateFlow(new Event(DefaultCommand.INSTANCE));

    /**
     * Posts a command to navigate upwards in the navigation backstack.
     */
    public void navigateUp() {
        // Each call wraps the shared command in a new Event.
        Event event = new Event(NavigateUpCommand.INSTANCE);
        _commands.setValue(event);
    }

    /**
     * Posts a command to navigate to the command's destination, first popping the back stack up to
     * popUpTo when it is not empty.
     */
    public void navigate(NavigationCommand command, boolean singleTop, String popUpTo, boolean popUpToInclusive) {
        _commands.setValue(new Event(new DirectionCommand(command, singleTop, popUpTo, popUpToInclusive)));
    }
}
