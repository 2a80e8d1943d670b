package discounts;

public final class Home extends DiscountsPayload {
    /**
     * Stateless payload, used through the single shared INSTANCE.
     */
    public static final Home INSTANCE = new Home();
}
