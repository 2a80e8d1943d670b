/*
 * Locations container typed to hold CouponLocation entries, adding no members.
 */
package com.cyralin.app.model.entities;

public class CouponLocations extends Locations<CouponLocation> {
}
