/*
 * Turns the event callback into a handler that asks to retry downloading the profile.
 */
package app.home.feed

import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent

internal class RetryProfileDownloadAction(
    private val onEvent: (HomeScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() = onEvent(HomeScreenEvent.RetryDownloadingProfile)
}
