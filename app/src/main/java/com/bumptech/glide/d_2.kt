// R8 merged these static helpers into one holder: Timber's logging calls and the navigation
// dispatcher's navigate with its default arguments. Each member hands on to the real one.
package com.bumptech.glide

import app.event.NavigationCommand
import app.event.NavigationDispatcher
import androidx.compose.runtime.Composable
import app.analytics.EventTracker
import org.koin.compose.koinInject
import timber.log.Timber

object d_2 {
    @JvmStatic fun q(message: String) = Timber.d(message)
    @JvmStatic fun B(message: String) = Timber.i(message)
    @JvmStatic fun T(message: String) = Timber.w(message)
    @JvmStatic fun t(t: Throwable, message: String) = Timber.e(t, message)

    /**
     * NavigationDispatcher.navigate; [mask] marks the arguments left at their defaults (single top,
     * no pop, not inclusive). Every caller leaves single top at its default.
     */
    @JvmStatic fun H(dispatcher: NavigationDispatcher, command: NavigationCommand, popUpTo: String?, popUpToInclusive: Boolean, mask: Int) =
        dispatcher.navigate(
            command,
            true,
            if (mask and 4 != 0) "" else popUpTo ?: "",
            mask and 8 == 0 && popUpToInclusive,
        )

    /** koinInject: the analytics tracker that the provider screen reports to. */
    @Composable
    @JvmStatic fun a(): EventTracker = koinInject()
}
