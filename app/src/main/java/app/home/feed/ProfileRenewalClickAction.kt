/*
 * Turns the event callback into a click handler that reports a profile card renewal click.
 */
package app.home.feed

import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent

internal class ProfileRenewalClickAction(
    val onEvent: (HomeScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() = onEvent(HomeScreenEvent.ProfileCardRenewalClicked)
}
