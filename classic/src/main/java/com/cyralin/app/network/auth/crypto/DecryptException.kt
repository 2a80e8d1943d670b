/*
 * An IOException thrown by Crypto when decryption fails, keeping the underlying cipher exception
 * as its cause.
 */
package com.cyralin.app.network.auth.crypto

import java.io.IOException

data class DecryptException(
    override val message: String? = "Failed to decrypt the access token.",
    override val cause: Throwable? = null
) : IOException()
