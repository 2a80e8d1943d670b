package interceptor

import app.service.AppService
import okhttp3.Interceptor
import okhttp3.Response
import session.SessionExpired

/**
 * Tells the app that the session ended when a request stays unauthorized, after the
 * authenticator has had its try.
 */
class SessionInterceptor(private val sessionEvents: AppService) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            sessionEvents.send(SessionExpired)
        }
        return response
    }
}
