/*
 * BenefitsResponse typed to carry a Coupons payload, adding no members.
 */
package com.cyralin.app.model.entities;

public class CouponResponse extends BenefitsResponse<Coupons> {
}
