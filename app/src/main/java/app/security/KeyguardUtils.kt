package app.security

import android.app.KeyguardManager
import android.content.Context
import java.security.MessageDigest

object KeyguardUtils {
    /** The device's keyguard, if it has one. */
    fun getKeyguardManager(context: Context): KeyguardManager? = context.getSystemService(KeyguardManager::class.java)

    /**
     * The form in which a password is kept: its SHA-256 digest in hex.
     */
    fun encodePassword(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
}
