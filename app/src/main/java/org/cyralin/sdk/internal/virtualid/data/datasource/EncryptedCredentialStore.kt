package org.cyralin.sdk.internal.virtualid.data.datasource

import android.content.SharedPreferences
import org.cyralin.sdk.internal.virtualid.data.datasource.crypto.AesStringCipher
import org.cyralin.sdk.internal.virtualid.domain.model.IsicBearerTokens
import org.cyralin.sdk.virtualid.model.CardInfo
import java.security.SecureRandom

/**
 * Stores the tokens and the card info in [SharedPreferences]:
 * a random salt per value,
 * encrypt with AES,
 * store the encrypted value and its salt.
 * To reverse the process load and decrypt.
 */
internal class EncryptedCredentialStore(
    private val prefs: SharedPreferences,
    private val cryptoHelper: AesStringCipher,
) {
    private val secureRandom = SecureRandom()

    fun saveTokens(tokens: IsicBearerTokens?) {
        storeEncrypted(ACCESS_TOKEN_KEY, tokens?.accessToken)
        storeEncrypted(REFRESH_TOKEN_KEY, tokens?.refreshToken)
        storeEncrypted(TOKEN_TYPE_KEY, tokens?.tokenType)

        with(prefs.edit()) {
            putLong(EXPIRES_IN_KEY, tokens?.expiresIn ?: -1L)
            commit()
        }
    }

    fun saveCardInfo(cardInfo: CardInfo?) {
        storeEncrypted(CARD_NUMBER_KEY, cardInfo?.cardNumber)
        storeEncrypted(CARDHOLDER_NAME_KEY, cardInfo?.cardholderName)
    }

    fun clear() {
        prefs.edit().clear().commit()
    }

    /**
     * Generate salt to encrypt the value
     * Encrypt the value
     * Store the value and the Salt
     */
    private fun storeEncrypted(key: String, value: String?) {
        with(prefs.edit()) {
            // generate the required info to store
            val salt: String = generateSalt()
            putString(key.saltKey(), salt)
            putString(key, value?.let { cryptoHelper.encrypt(it, salt) })
            commit()
        }
    }

    /**
     * Load the salt and the value. Both must be available
     * Decrypt the value and return the original value
     */
    private fun decryptValue(key: String): String? {
        val saltKey: String = key.saltKey()
        val salt: String? = prefs.getString(saltKey, null)
        val valueToDecrypt: String? = prefs.getString(key, null)
            ?.takeIf { it.isNotBlank() }

        return if (valueToDecrypt != null && salt != null) {
            cryptoHelper.decrypt(valueToDecrypt, salt)
        } else {
            null
        }
    }

    fun loadTokens(): IsicBearerTokens? {
        val accessToken = decryptValue(ACCESS_TOKEN_KEY)
        val refreshToken = decryptValue(REFRESH_TOKEN_KEY)
        val tokenType = decryptValue(TOKEN_TYPE_KEY)
        val expiresIn = prefs.getLong(EXPIRES_IN_KEY, -1L).takeIf { it >= 0L }

        return if (accessToken != null &&
            refreshToken != null &&
            tokenType != null &&
            expiresIn != null
        ) {
            IsicBearerTokens(
                accessToken = accessToken,
                refreshToken = refreshToken,
                tokenType = tokenType,
                expiresIn = expiresIn,
            )
        } else {
            null
        }
    }

    fun loadCardInfo(): CardInfo? {
        val cardNumber = decryptValue(CARD_NUMBER_KEY)
        val cardholderName = decryptValue(CARDHOLDER_NAME_KEY)

        return if (cardNumber != null && cardholderName != null) {
            CardInfo(cardNumber, cardholderName)
        } else {
            null
        }
    }

    private fun String.saltKey(): String = "${this}___SALT"

    // one random character per element of the range
    private fun generateSalt(): String = (MIN_SALT_LENGTH..MAX_SALT_LENGTH)
        .map { ALPHANUMERIC[secureRandom.nextInt(ALPHANUMERIC.length)] }
        .joinToString("")

    private companion object {
        const val ACCESS_TOKEN_KEY: String = "hZtkHjRyjrQ"
        const val REFRESH_TOKEN_KEY: String = "hreo3RIUkk"
        const val TOKEN_TYPE_KEY: String = "jiei654ksew"
        const val CARD_NUMBER_KEY: String = "inLQELFpead"
        const val EXPIRES_IN_KEY: String = "jdkUMkHS9wO9"
        const val CARDHOLDER_NAME_KEY: String = "cjAX3AuPDZQ"

        const val ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        const val MIN_SALT_LENGTH = 24
        const val MAX_SALT_LENGTH = 64
    }
}
