/*
 * Picks the analytics context for a benefit screen from an integer type and keeps it for later
 * lookups.
 */
package com.cyralin.app.analytics;

public class BenefitContextRetrieverForAnalytics {

    private BenefitContext context;

    private BenefitContext createContext(int type){
        // Only type 0 selects the coupon context; every other value, negative ones included,
        // selects the discount context.
        if (type == 0) {
            return new CouponContext();
        } else {
            return new DiscountContext();
        }
    }

    /**
     * Returns null until setContextType has been called.
     */
    public BenefitContext getContext() {
        return context;
    }

    public void setContextType(int type) {
        this.context = createContext(type);
    }
}
