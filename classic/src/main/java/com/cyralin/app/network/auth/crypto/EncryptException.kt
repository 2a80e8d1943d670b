/*
 * An IOException thrown by Crypto when encryption fails, keeping the underlying cipher exception
 * as its cause.
 */
package com.cyralin.app.network.auth.crypto

import java.io.IOException

data class EncryptException(
    override val message: String? = "Failed to encrypt the access token.",
    override val cause: Throwable? = null
) : IOException()
