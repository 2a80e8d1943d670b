package org.cyralin.sdk.discount.model

/**
 * Security credentials used to perform the authentication process
 */
data class ClientCredentials(
    val clientId: String,
    val clientSecret: String
)
