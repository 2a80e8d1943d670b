/*
 * Wraps one GeoApi reference in a final field that the constructor sets once.
 */
package app.card;

import api.GeoApi;

public final class ServiceHolder {

	public final GeoApi service;

	public ServiceHolder(GeoApi service) {
		this.service = service;
	}
}
