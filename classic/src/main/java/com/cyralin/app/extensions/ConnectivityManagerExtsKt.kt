/*
 * Reports whether the active network is connected and whether it is Wi-Fi or mobile. With no
 * active network it reports not connected and UNDEFINED.
 */
package com.cyralin.app.extensions

import android.net.ConnectivityManager

import com.cyralin.app.network.ConnectionType

val ConnectivityManager.connected: Boolean
    get() = activeNetworkInfo?.isConnected ?: false

val ConnectivityManager.connectivityType: ConnectionType
    get() {
        return when (activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
            ConnectivityManager.TYPE_MOBILE -> ConnectionType.MOBILE
            else -> ConnectionType.UNDEFINED
        }
    }
