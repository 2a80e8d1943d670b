/*
 * BenefitsResponse typed to carry a Discounts payload, adding no members.
 */
package com.cyralin.app.model.entities;

public class DiscountResponse extends BenefitsResponse<Discounts> {
}
