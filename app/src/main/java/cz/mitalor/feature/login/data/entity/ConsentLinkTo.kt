/*
 * Moshi maps this JSON pair of a language and a consent link, both nullable.
 */
package cz.mitalor.feature.login.data.entity

import com.squareup.moshi.Json

data class ConsentLinkTo(
	@Json(name = "language") val language: String? = null,
	@Json(name = "link") val link: String? = null
)
