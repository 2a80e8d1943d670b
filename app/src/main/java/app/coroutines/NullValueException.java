/*
 * NullPointerException subclass that only carries a caller-supplied message.
 */
package app.coroutines;

public final class NullValueException extends NullPointerException {

    public NullValueException(String message) {
        super(message);
    }
}
