/*
 * Connection kinds, each giving the string resource used as an analytics dimension value.
 */
package com.cyralin.app.network

import nl.jool.isic.R

enum class ConnectionType {
	/**
	 * Has no string resource and returns -1 instead of a resource id.
	 */
	UNDEFINED {
		override val analyticsDimensionRes: Int
			get() = -1
	},

	WIFI {
		override val analyticsDimensionRes: Int
			get() = R.string.analytics_dimension_connectivity_wifi
	},

	MOBILE {
		override val analyticsDimensionRes: Int
			get() = R.string.analytics_dimension_connectivity_mobile
	};

	abstract val analyticsDimensionRes: Int
}
