/*
 * Coupon use adds nothing to the benefit use contract.
 */
package com.cyralin.app.vista

interface CouponUseVista : BenefitUseVista
