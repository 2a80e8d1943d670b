/*
 * Value payload naming a benefit by id. Equality and hashing cover both the id and the home-tab
 * flag.
 */
package discounts;

public final class DetailBenefit extends DiscountsPayload {
    public final long benefitId;
    public final boolean fromHomeTab;

    /**
     * fromHomeTab is always false here, so two instances are equal exactly when their ids match.
     */
    public DetailBenefit(long benefitId) {
        this.benefitId = benefitId;
        this.fromHomeTab = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetailBenefit)) return false;
        DetailBenefit detail = (DetailBenefit) o;
        return benefitId == detail.benefitId && fromHomeTab == detail.fromHomeTab;
    }

    @Override
    public final int hashCode() {
        // For benefitId 5 this gives 5*31 + Boolean.hashCode(false), which is 155 + 1237 = 1392.
        return (Long.hashCode(benefitId) * 31) + Boolean.hashCode(fromHomeTab);
    }

    @Override
    public final String toString() {
        return "DetailBenefit(benefitId=" + benefitId + ", fromHomeTab=" + fromHomeTab + ")";
    }
}
