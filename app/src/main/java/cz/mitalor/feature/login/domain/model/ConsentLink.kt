/*
 * Holds one consent link; language defaults to null when omitted.
 */
package cz.mitalor.feature.login.domain.model

data class ConsentLink(
    val language: String? = null,
    val link: String
)
