package discounts;

/**
 * Stateless destination, used through the single shared INSTANCE.
 */
public final class Providers extends Destination {
    public static final Providers INSTANCE = new Providers();
}
