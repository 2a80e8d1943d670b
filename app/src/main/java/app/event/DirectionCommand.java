/*
 * Immutable navigation request holding a destination command plus back-stack options: whether to
 * act single-top, a popUpTo target, and whether that target is popped too. toString wraps popUpTo
 * in single quotes, so a null prints as 'null'.
 */
package app.event;

public final class DirectionCommand extends Command {

    public final NavigationCommand navigationCommand;
    public final boolean singleTop;
    public final String popUpTo;
    public final boolean popUpToInclusive;

    public DirectionCommand(NavigationCommand navigationCommand, boolean singleTop, String popUpTo, boolean popUpToInclusive) {
        super();
        this.navigationCommand = navigationCommand;
        this.singleTop = singleTop;
        this.popUpTo = popUpTo;
        this.popUpToInclusive = popUpToInclusive;
    }

    @Override
    public String toString() {
        return "Direction(navigationCommand=" + navigationCommand + ", singleTop=" + singleTop + ", popUpTo='" + popUpTo + '\'' + ", popUpToInclusive=" + popUpToInclusive + ')';
    }
}
