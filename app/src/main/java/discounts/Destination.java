/*
 * Abstract DiscountsPayload subtype for payload targets such as Providers and ListViaTag.
 */
package discounts;

public abstract class Destination extends DiscountsPayload {
}
