/*
 * Holds one shared NoOpEventListener. It is a separate object from EventListener.instance.
 */
package app.messaging;

public final class DefaultsHolder {

    public static final NoOpEventListener instance = new NoOpEventListener();
}
