package com.cyralin.app.network.exceptions

/**
 * Thrown when token already expired
 */
class TokenExpiredException : Exception()
