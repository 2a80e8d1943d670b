/*
 * Command carrying a destination meant to replace the back stack; the constructor stores its
 * Navigable argument in a NavigationCommand field, which compiles because Navigable is a subtype.
 */
package app.event;

import app.navigation.Navigable;

public final class NavigateWithClearingStackCommand extends Command {

    public final NavigationCommand navigationCommand;

    public NavigateWithClearingStackCommand(Navigable navigationCommand) {
        super();
        this.navigationCommand = navigationCommand;
    }

    @Override
    public String toString() {
        return "NavigateWithClearingStack(navigationCommand=" + navigationCommand + ')';
    }
}
