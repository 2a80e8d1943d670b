/*
 * Holds a BridgeCallback as a Function1 callback for later invocation.
 */
package app.security.auth;

import bridge.BridgeCallback;

import app.functions.Function1;

public final class EventWrapper {
    public final Function1 callback;

    public EventWrapper(BridgeCallback callback) {
        this.callback = callback;
    }
}
