/*
 * Locations container typed to hold DiscountLocation entries, adding no members.
 */
package com.cyralin.app.model.entities;

public class DiscountLocations extends Locations<DiscountLocation> {
}
