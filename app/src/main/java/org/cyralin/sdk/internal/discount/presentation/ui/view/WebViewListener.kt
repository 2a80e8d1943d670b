/*
 * Callbacks that an embedding screen receives about navigation, page loading and failures.
 */
package org.cyralin.sdk.internal.discount.presentation.ui.view

interface WebViewListener {

    fun onHistoryUpdated(canGoBack: Boolean)
    fun onPageStarted()
    fun onPageFinished()
    fun onError()
}
