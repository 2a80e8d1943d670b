/*
 * Value payload naming a provider by id, with equality comparing only providerId.
 */
package discounts;

// Provider details are always opened from the home tab.
public final class DetailProvider extends DiscountsPayload {
    public final long providerId;

    public DetailProvider(long providerId) {
        this.providerId = providerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetailProvider)) return false;
        DetailProvider detailProvider = (DetailProvider) o;
        return providerId == detailProvider.providerId;
    }

    @Override
    public final int hashCode() {
        // The flag is fixed at true, so 1231 is always added. For providerId 5 this gives 5*31 +
        // 1231 = 1386.
        return (Long.hashCode(providerId) * 31) + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "Detail(providerId=" + providerId + ", fromHomeTab=true)";
    }
}
