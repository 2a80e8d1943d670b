package discounts;

/**
 * Where a link into the discounts tab leads: a provider, a benefit, the providers' list or the
 * suggestion of a new discount.
 */
public abstract class DiscountsPayload {
}
