/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The caller's salt is the
 * only secret input, turned into 16 bytes for the cipher. Encryption encodes the text as UTF-8,
 * encrypts it and returns Base64 text. Decryption reverses these steps. Cipher failures come back
 * as EncryptException or DecryptException.
 */
package org.cyralin.sdk.internal.virtualid.data.datasource.crypto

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

/**
 * AES utility class with AES instance, CBC mode, PKCS5 padding.
 */
internal class AesStringCipher {
    /**
     * Decrypt [value] to Original using [salt]
     */
    fun decrypt(value: String, salt: String): String {
        // Malformed Base64 throws IllegalArgumentException here, before decryptBytes, so it is not
        // wrapped in DecryptException.
        val valueToDecode = Base64.decode(value, Base64.DEFAULT)
        val saltKey = paddedSaltBytes(salt)
        return decryptBytes(valueToDecode, saltKey).toString(UTF_8)
    }

    /**
     * Encrypt [value] using [salt]
     */
    fun encrypt(value: String, salt: String): String {
        val valueToEncode = value.toByteArray(UTF_8)
        // Decrypting needs the exact salt used here, since the same bytes are derived from it.
        val saltKey = paddedSaltBytes(salt)
        return Base64
            .encodeToString(
                encryptBytes(
                    valueBytes = valueToEncode,
                    saltBytes = saltKey,
                ),
                Base64.DEFAULT,
            )
    }

    /**
     * Truncates or zero-pads the UTF-8 salt to 16 bytes: a 40-character ASCII salt keeps its first
     * 16 bytes, and a 5-character one gets 11 zero bytes added.
     */
    private fun paddedSaltBytes(salt: String): ByteArray {
        return salt
            .toByteArray(UTF_8)
            .copyOf(IV_LENGTH)
    }

    /**
     * Performs the encryption with an AES instance using
     * CBC mode and PKCS5 padding and the [saltBytes]
     */
    private fun encryptBytes(
        valueBytes: ByteArray,
        saltBytes: ByteArray,
    ): ByteArray = try {
        val cipher = createCipher(saltBytes, Cipher.ENCRYPT_MODE)
        cipher.doFinal(valueBytes)
    } catch (e: Exception) {
        // The listed cryptography exceptions are wrapped with the original as cause. Others, such
        // as runtime errors, are rethrown unchanged.
        when (e) {
            is InvalidKeyException,
            is InvalidAlgorithmParameterException,
            is NoSuchPaddingException,
            is IllegalBlockSizeException,
            is BadPaddingException,
            is NoSuchAlgorithmException,
            -> throw EncryptException(cause = e)

            else -> throw e
        }
    }

    /**
     * Creates an AES instance using CBC mode and PKCS5 Padding
     */
    private fun createCipher(
        saltBytes: ByteArray,
        cipherOperationMode: Int
    ): Cipher {
        // Each call gets a new Cipher, so instances are never shared between calls.
        val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            cipherOperationMode,
            SecretKeySpec(
                saltBytes,
                ALGORITHM,
            ),
            IvParameterSpec(saltBytes),
        )
        return cipher
    }

    /**
     * Performs the decryption with an AES instance using
     * CBC mode and PKCS5 padding and the [saltBytes]
     */
    private fun decryptBytes(
        valueBytes: ByteArray,
        saltBytes: ByteArray,
    ): ByteArray = try {
        val cipher = createCipher(saltBytes, Cipher.DECRYPT_MODE)
        cipher.doFinal(valueBytes)
    } catch (e: Exception) {
        // A wrong salt or altered ciphertext usually fails the padding check with
        // BadPaddingException, which surfaces as DecryptException.
        when (e) {
            is InvalidKeyException,
            is InvalidAlgorithmParameterException,
            is NoSuchPaddingException,
            is IllegalBlockSizeException,
            is BadPaddingException,
            is NoSuchAlgorithmException,
            -> throw DecryptException(cause = e)

            else -> throw e
        }
    }

    private companion object {
        /**
         * 16 bytes is the AES block size, which CBC needs for its IV.
         */
        const val IV_LENGTH = 16
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val ALGORITHM = "AES"
    }
}
