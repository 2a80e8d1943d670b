/*
 * Stateless command to navigate up the back stack; NavigationDispatcher posts the shared INSTANCE
 * each time.
 */
package app.event;

public final class NavigateUpCommand extends Command {
    public static final NavigateUpCommand INSTANCE = new NavigateUpCommand();

    public NavigateUpCommand() {
        super();
    }
    @Override
    public String toString() {
        return "NavigateUp()";
    }
}
