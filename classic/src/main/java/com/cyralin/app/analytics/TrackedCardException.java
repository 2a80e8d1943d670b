/*
 * Reports a card-related failure, using only the part of the exception message after its last
 * colon as the description.
 */
package com.cyralin.app.analytics;

import android.content.Context;

public class TrackedCardException extends TrackedException {
    /**
     * Package-private, so only the Exception form of the constructor is open to classes outside
     * this package.
     */
    TrackedCardException(Context context, Exception exception, boolean fatal) {
        super(context, exception, fatal);
    }

    public TrackedCardException(Context context, Throwable throwable, boolean fatal) {
        super(context, throwable, fatal);
    }

    @Override
    public String getDescription() {
        // When built from a Throwable, this is the wrapper's message, which Java sets to the
        // cause's toString(), "ClassName: message".
        final String message = getException().getMessage();
        return extractLastSegment(message);
    }

    /**
     * For "java.io.IOException: card: expired" this returns " expired", keeping the leading space.
     * Trailing empty segments are dropped by split, so "a:b:" gives "b", and a message without a
     * colon comes back whole.
     */
    String extractLastSegment(String message) {
        final String[] segments = message.split(":");
        return segments[segments.length - 1];
    }
}
