/*
 * Lets callers bring a stored token up to date and learn from the Boolean result whether that
 * succeeded.
 */
package com.cyralin.app.network.auth.handler

interface TokenHandler {
    fun ensureTokenValidity(requestTimestamp: Long): Boolean
    fun ensureAccessToken(requestToken: String?): Boolean
}
