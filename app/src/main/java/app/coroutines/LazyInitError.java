/*
 * Error subclass that only carries a caller-supplied message.
 */
package app.coroutines;

public final class LazyInitError extends Error {
    public LazyInitError(String message) {
        super(message);
    }
}
