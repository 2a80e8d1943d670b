/*
 * Kinds of token; the interceptor renews USER_AUTH tokens differently from the others.
 */
package com.cyralin.app.network.auth.model

enum class TokenType{
    ANONYMOUS, USER_AUTH
}
