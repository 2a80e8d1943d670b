package com.cyralin.app.network;

import io.reactivex.functions.Action;

/**
 * No-op {@link io.reactivex.functions.Action} for subscriptions where completion needs no handling.
 */
public class SimpleAction implements Action {
    /**
     * Completion is ignored; failures need a separate error handler.
     */
    @Override
    public void run() throws Exception {

    }
}
