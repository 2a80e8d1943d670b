/*
 * Feedback extended with a category and a card number, both plain strings stored as given.
 */
package com.cyralin.app.model.entities;

public class ContactFeedback extends Feedback {

    private String mCategory;
    private String mCardNumber;

    /**
     * Passes only the subject to Feedback, leaving message, email and phone to the parent's
     * single-argument constructor.
     */
    public ContactFeedback(String subject, String category, String cardNumber) {
        super(subject);
        mCategory = category;
        mCardNumber = cardNumber;
    }

    /**
     * Forwards subject, message, email and phone to Feedback and keeps the category and card
     * number here.
     */
    public ContactFeedback(String subject, String category, String cardNumber, String message, String email, String phone) {
        super(subject, message, email, phone);
        mCategory = category;
        mCardNumber = cardNumber;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCardNumber(String cardNumber) {
        this.mCardNumber = cardNumber;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }
}
