package cz.mitalor.feature.login.data.entity

import r7.o_2

/**
 * Both fields default to null, so an absent language or link stays null.
 */
data class ConsentLinkTo(
	@o_2(name = "language") val language: String? = null,
	@o_2(name = "link") val link: String? = null
)
