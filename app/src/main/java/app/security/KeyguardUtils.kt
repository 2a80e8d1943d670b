package app.security

import java.security.MessageDigest

object KeyguardUtils {
    /**
     * The form in which a password is kept: its SHA-256 digest in hex.
     */
    fun encodePassword(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
}
