/*
 * Bus event carrying a connectivity flag; equal flags make equal events.
 */
package com.cyralin.app.bus.events

data class NetworkChangedEvent(val isConnected: Boolean) : Event()
