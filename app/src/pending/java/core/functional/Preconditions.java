/*
 * Shared singleton helpers, plus two argument checks that throw on bad input.
 */
package core.functional;

import shared.IndexedHandler;

public abstract class Preconditions {
    public static final FunctionalAdapter identityFunction = new FunctionalAdapter(0);
    public static final IndexedHandler indexedHandler = new IndexedHandler(1);
    public static final ActionAdapter primaryAction = new ActionAdapter(0);
    /**
     * Both consumers use kind 0, so emptyConsumer prints as EmptyConsumer and errorConsumer's
     * getInstance yields a Mac.
     */
    public static final SignatureOrKeyFactory emptyConsumer = new SignatureOrKeyFactory(0);
    public static final CipherOrMacFactory errorConsumer = new CipherOrMacFactory(0);
    public static final ActionAdapter secondaryAction = new ActionAdapter(1);

    public static void checkNotNull(String message, Object obj) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkPositive(String message, int value) {
        // Zero also fails: checkPositive("count", 0) throws IllegalArgumentException with the
        // message "count > 0 required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + value);
        }
    }
}
