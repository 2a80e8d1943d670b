/*
 * Feedback that also carries a benefit, an optional comment and an address, and exposes benefit
 * and provider details by reading through the held Benefit. The superclass device and app fields
 * stay null from this constructor unless set later.
 */
package com.cyralin.app.model.entities;

public class DiscountFeedback extends Feedback {
    private Benefit mBenefit;
    private String mComment;
    private final String mAddress;

    public DiscountFeedback(String message, String comment, Benefit discount, String address) {
        super(message);
        this.mComment = comment;
        this.mBenefit = discount;
        this.mAddress = address;
    }

    public String getComment() {
        // Replaces a null comment with the empty string and stores it, so this getter never
        // returns null and later reads also see "".
        if (this.mComment == null) {
            this.mComment = "";
        }
        return this.mComment;
    }

    public String getBenefitSummary() {
        return this.mBenefit.getBenefitSummary();
    }

    public int getBenefitId() {
        return this.mBenefit.benefitId;
    }

    /**
     * Reads through the benefit and then its provider, so both must be present before this or
     * getProviderName is called.
     */
    public int getProviderId() {
        return this.mBenefit.getProvider().getProviderId();
    }

    public String getProviderName() {
        return this.mBenefit.getProvider().getName();
    }

    public String getLocation() {
        return this.mAddress;
    }

    public void setBenefit(Benefit discount) {
        this.mBenefit = discount;
    }

    public void setComment(String comment) {
        this.mComment = comment;
    }
}
