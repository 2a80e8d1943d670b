/*
 * Handles connectivity broadcasts. On each change it enqueues a favorites sync when the device
 * goes from disconnected to connected, writes the current connection type to the analytics
 * secondary dimension and posts a NetworkChangedEvent. The previous connection state lives in a
 * companion field that all receiver instances share.
 */
package com.cyralin.app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.bus.EventBus
import com.cyralin.app.bus.events.NetworkChangedEvent
import com.cyralin.app.extensions.connectivityType
import com.cyralin.app.extensions.connectivityManager
import com.cyralin.app.extensions.connected
import com.cyralin.app.network.FavoriteSyncService

class NetworkChangeReceiver : BroadcastReceiver() {
    val intentFilter by lazy {
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    private fun trackNetworkType(context: Context) {
        val value = context.connectivityManager.connectivityType.analyticsDimensionRes
        // A value of -1 is skipped, and so is one equal to the current dimension, so the dimension
        // is written only when it actually changes.
        if (value != AnalyticsUtil.getSecondaryDimension() && value != -1) {
            AnalyticsUtil.updateSecondaryDimension(value)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val connected = context.connectivityManager.connected
            // Sync favorites only when the connection comes back
            if (connected && !wasConnected) FavoriteSyncService.enqueue(context)
            wasConnected = connected

            trackNetworkType(context)

            EventBus.post(NetworkChangedEvent(connected))
        }
    }

    companion object {
        /**
         * Starts false, so the first broadcast that reports a connection also triggers a sync. The
         * value is held only for the life of the process.
         */
        private var wasConnected: Boolean = false
    }
}
