/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a 16-byte key
 * derived from a salt string. encryptValue turns UTF-8 text into Base64 ciphertext and
 * decryptValue reverses it, so both must be given the same salt. Cipher failures from the JCA are
 * rewrapped as EncryptException or DecryptException, which are IOExceptions, and any other
 * exception passes through unchanged.
 */
package com.cyralin.app.network.auth.crypto

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets.UTF_8

object Crypto {

    fun encryptValue(value: String, salt: String): String {
        val keyBytes = toKeyBytes(salt)
        val valueBytes = value.toByteArray(UTF_8)
        val encryptedValue = encryptBytes(valueBytes, keyBytes)
        // Base64.DEFAULT wraps long output with line breaks, and decryptValue decodes with the
        // same flag.
        return Base64.encodeToString(encryptedValue, Base64.DEFAULT)
    }

    fun decryptValue(value: String, salt: String): String {
        // Input that is not valid Base64 throws IllegalArgumentException here, before any cipher
        // work, and it is not wrapped in DecryptException.
        val valueBytes = Base64.decode(value, Base64.DEFAULT)
        val keyBytes = toKeyBytes(salt)
        val decrypted = decryptBytes(valueBytes, keyBytes)
        return String(decrypted, UTF_8)
    }

    private fun encryptBytes(valueBytes: ByteArray, saltBytes: ByteArray): ByteArray {
        try {
            val cipher = createCipher(saltBytes, mode = Cipher.ENCRYPT_MODE)
            return cipher.doFinal(valueBytes)
        } catch (e: Exception) {
            // Only these six JCA exception types become EncryptException, and anything else, such
            // as a runtime error, is rethrown as is.
            if (e is InvalidKeyException
                || e is InvalidAlgorithmParameterException
                || e is NoSuchPaddingException
                || e is IllegalBlockSizeException
                || e is BadPaddingException
                || e is NoSuchAlgorithmException) {
                throw EncryptException(cause = e)
            }
            throw e
        }
    }

    private fun decryptBytes(valueBytes: ByteArray, saltBytes: ByteArray): ByteArray {
        try {
            val cipher = createCipher(saltBytes, mode = Cipher.DECRYPT_MODE)
            return cipher.doFinal(valueBytes)
        } catch (e: Exception) {
            if (e is InvalidKeyException
                || e is InvalidAlgorithmParameterException
                || e is NoSuchPaddingException
                || e is IllegalBlockSizeException
                || e is BadPaddingException
                || e is NoSuchAlgorithmException) {
                // This mirrors encryptBytes and wraps the same six exception types in
                // DecryptException.
                throw DecryptException(cause = e)
            }
            throw e
        }
    }

    private fun createCipher(keyBytes: ByteArray, mode: Int): Cipher {
        // A new Cipher is created and initialised on every call, so calls share no cipher state.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val secretKeySpec = SecretKeySpec(keyBytes, "AES")
        val ivSpec = IvParameterSpec(keyBytes)
        cipher.init(mode, secretKeySpec, ivSpec)
        return cipher
    }

    // first 16 bytes of the value, zero-padded; used as both key and IV
    private fun toKeyBytes(value: String): ByteArray {
        val valueBytes = value.toByteArray(UTF_8)
        // For example, the salt "abc" yields its 3 UTF-8 bytes followed by 13 zero bytes. A salt
        // longer than 16 bytes is cut to its first 16, so salts that differ only after byte 16
        // give the same key.
        val bytes = ByteArray(16)
        System.arraycopy(valueBytes, 0, bytes, 0, Math.min(valueBytes.size, bytes.size))
        return bytes
    }

}
