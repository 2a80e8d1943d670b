package app.event;

// Define a base NavigationCommand interface
public interface NavigationCommand {
    /**
     * Destination that a navigation command leads to.
     */
    String getDestination();
}
