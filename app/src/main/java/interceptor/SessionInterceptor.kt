package interceptor

import app.service.AppService
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Notes the requests that stay unauthorized after the authenticator has had its try. The session
 * itself ends where its renewal is refused (app/session2/CredentialsRefreshCoroutine), which tells
 * [sessionEvents] when a signed in user's session expired.
 */
class SessionInterceptor(private val sessionEvents: AppService) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            Timber.w("Session: unauthorized ${chain.request().url.encodedPath}")
        }
        return response
    }
}
