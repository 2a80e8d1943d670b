/*
 * Wraps a caught failure with a fatal flag so that AnalyticsUtil can send it as an exception hit.
 * Subclasses decide what text is reported through getDescription.
 */
package com.cyralin.app.analytics;

import android.content.Context;

public abstract class TrackedException {

    private final Context context;

    private final Exception exception;

    private final boolean fatal;

    TrackedException(Context context, Exception exception, boolean fatal) {
        this.context = context;
        this.exception = exception;
        this.fatal = fatal;
    }

    TrackedException(Context context, Throwable throwable, boolean fatal) {
        // The Throwable is wrapped in a new Exception whose message is the cause's toString(), so
        // getException() always returns an Exception.
        this(context, new Exception(throwable), fatal);
    }

    Exception getException() {
        return exception;
    }

    public abstract String getDescription();

    public boolean isFatal() {
        return fatal;
    }
}
