/*
 * Logs any error it receives at debug level, with its stack trace, and does nothing else with it.
 */
package com.cyralin.app.network;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable t) {
        Timber.d(t, "An error occurred.");
    }
}
