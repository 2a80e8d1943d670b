package org.cyralin.sdk.internal.virtualid.data.datasource.crypto

/**
 * Error thrown when the Encryption fails
 */
internal data class EncryptException(
    override val message: String? = "Failed to encrypt data.",
    override val cause: Throwable? = null,
) : RuntimeException()
