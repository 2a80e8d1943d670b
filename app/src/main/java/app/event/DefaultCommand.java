/*
 * Command value for the dispatcher's initial state; with no equals override, instances compare by
 * identity.
 */
package app.event;

public final class DefaultCommand extends Command {
    public static final DefaultCommand INSTANCE = new DefaultCommand();

    public DefaultCommand() {
        super();
    }

    @Override
    public String toString() {
        return "Default()";
    }
}
