/*
 * Holds a key and secret pair, compared by value.
 */
package cz.mitalor.core.network.domain.model

data class AuthConfig(val key: String, val secret: String)
