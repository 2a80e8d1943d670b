package org.cyralin.sdk.internal.virtualid.data.datasource.crypto

/**
 * Error thrown when the Decryption fails
 */
internal data class DecryptException(
    override val message: String? = "Failed to decrypt data.",
    override val cause: Throwable? = null,
) : RuntimeException()
