package interceptor

import cz.mitalor.core.network.domain.model.AuthConfig
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authenticates the app itself: every request carries the app's key and secret as basic
 * authorization.
 */
class BasicAuthInterceptor(private val authConfig: AuthConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", Credentials.basic(authConfig.key, authConfig.secret))
                .build()
        )
}
