/*
 * Keeps one access token on the device, encrypted in private shared preferences, and fetches new
 * tokens through TokenService. Successful network calls store their result via saveAccessToken. It
 * serializes the token with Gson, encrypts it with a fresh salt and writes the ciphertext and salt
 * together. loadAccessToken reverses these steps, and getAccessTokenParam and
 * extendCurrentAccessToken both rely on its result.
 */
package com.cyralin.app.network.auth.repository

import android.content.Context
import com.google.gson.Gson
import com.cyralin.app.network.auth.api.TokenService
import com.cyralin.app.network.auth.crypto.Crypto
import com.cyralin.app.network.auth.crypto.DecryptException
import com.cyralin.app.network.auth.crypto.EncryptException
import com.cyralin.app.network.auth.model.AccessToken
import com.cyralin.app.network.auth.model.ExtendTokenResponse
import com.cyralin.app.network.auth.model.TokenType
import io.reactivex.Single
import timber.log.Timber

class AuthTokenRepositoryImpl(
        context: Context,
        private val tokenService: TokenService
) : AuthTokenRepository {

    // Random salt stored next to the encrypted token
    private val generateSalt: String
        get() {
            // Each read builds a new string, so every save pairs its ciphertext with a different
            // salt.
            val az = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
            return (24..32)
                    .map { az.random() }
                    .joinToString("")
        }

    private val preferences =
            context.getSharedPreferences(context.applicationInfo.packageName + "_GGS", Context.MODE_PRIVATE)

    override fun extendCurrentAccessToken(): Single<ExtendTokenResponse> {

        // Throws on the calling thread before any Single exists, so callers get an exception
        // rather than an onError.
        val token = loadAccessToken() ?: throw IllegalArgumentException("No access token is currently stored.")

        if (token.authType != TokenType.USER_AUTH)
            throw IllegalArgumentException("This token's expiration date cannot be extended.")

        return tokenService.refreshToken("$ACCESS_TOKEN_PARAM${token.token}")
                .doOnSuccess {
                    // Keeps the stored token string and replaces only expiresIn. Re-tagging
                    // USER_AUTH lets a later extension pass the check above again.
                    saveAccessToken(token.copy(
                            expiresIn = it.expiresIn,
                            authType = TokenType.USER_AUTH))
                }
    }

    override fun requestAnonymousToken(): Single<AccessToken> {
        return tokenService.requestAnonymousToken().doOnSuccess {
            // Because the stored copy is tagged ANONYMOUS, extendCurrentAccessToken later refuses
            // it.
            saveAccessToken(it.copy(authType = TokenType.ANONYMOUS))
        }
    }

    override fun saveAccessToken(token: AccessToken) {

        val serializedToken = Gson().toJson(token)

        val salt = generateSalt

        // commit writes both keys synchronously in one edit. On EncryptException nothing is
        // written, and the previous token can still be loaded.
        try {
            preferences.edit()
                    .putString(SETTINGS_ACCESS_TOKEN, Crypto.encryptValue(serializedToken, salt))
                    .putString(SETTINGS_DATE, salt)
                    .commit()
        } catch (e: EncryptException) {
            Timber.e(e)
        }
    }

    override fun clear() {
        preferences.edit()
                .remove(SETTINGS_ACCESS_TOKEN)
                .remove(SETTINGS_DATE)
                .apply()
    }

    override fun getAccessTokenParam(): String {

        val token = loadAccessToken() ?: throw IllegalArgumentException("No access token is currently stored.")

        // A stored token "abc" yields "access_token=abc"; expiry is not checked here.
        return "$ACCESS_TOKEN_PARAM${token.token}"
    }

    override fun loadAccessToken(): AccessToken? {

        var token: AccessToken? = null

        // Returns null unless both keys exist and decryption succeeds. A DecryptException is
        // logged and treated like no stored token.
        preferences.getString(SETTINGS_ACCESS_TOKEN, null)?.let {encryptedToken ->

            preferences.getString(SETTINGS_DATE, null)?.let { salt ->

                try {
                    val serializedToken = Crypto.decryptValue(encryptedToken, salt)

                    token = Gson().fromJson(serializedToken, AccessToken::class.java)

                } catch (e: DecryptException) {
                    Timber.e(e)
                }
            }
        }

        return token
    }

    companion object {
        private const val ACCESS_TOKEN_PARAM = "access_token="
        private const val SETTINGS_ACCESS_TOKEN = "ACCESS_TOKEN_SETTINGS"
        private const val SETTINGS_DATE = "DATE_SETTINGS"
    }
}
