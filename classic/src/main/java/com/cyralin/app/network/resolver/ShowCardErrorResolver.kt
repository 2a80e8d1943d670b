/*
 * Classifies a card-loading failure and updates the card view for download errors. It reports
 * every non-auth failure to analytics and hands back the throwable the caller should act on, or
 * null for auth errors.
 */
package com.cyralin.app.network.resolver

import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.TrackedCardDownloadException
import com.cyralin.app.analytics.TrackedCardException
import com.cyralin.app.network.exceptions.CardDownloadError
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.CardVista
import java.io.IOException
import java.net.SocketTimeoutException

class ShowCardErrorResolver(private val vista: CardVista) {

    fun handleError(e: Throwable): Throwable? {
        when {
            // Null tells the caller there is nothing to surface; auth errors are not tracked.
            NetworkUtils.isAuthError(e) -> {
                return null
            }

            e is CardDownloadError -> {
                AnalyticsUtil.trackException(TrackedCardDownloadException(vista.getActivity(), e, false))
                val error = e.remote

                // SocketTimeoutException is checked first because it is itself an IOException;
                // other IOExceptions only hide the loading state. The local cause is tracked but
                // not returned.
                if (error is SocketTimeoutException) {
                    vista.showCardLoadError()
                } else if (error is IOException) {
                    vista.hideCardLoading()
                }

                return e.remote
            }

            else -> {
                AnalyticsUtil.trackException(TrackedCardException(vista.getActivity(), e, false))
                return e
            }
        }
    }
}
