package app.home.feed

import cz.mitalor.core.network.domain.model.IsicCard
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent

/** The guest header's main action: registering a card. */
internal class GuestHeaderPrimaryClick(val onEvent: (HomeScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(HomeScreenEvent.GuestCTARegisterCard)
}

/** The guest header's sign in. */
internal class GuestSignInClick(val onEvent: (HomeScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(HomeScreenEvent.GuestCTASignIn)
}

/** A tap on the missing photo: adding one. */
internal class AddProfileImageClick(val onEvent: (HomeScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(HomeScreenEvent.AddProfileImage)
}

/** Copying the card's number. */
internal class CopyIsicNumberClick(val onEvent: (HomeScreenEvent) -> Unit) : (String) -> Unit {
    override fun invoke(number: String) = onEvent(HomeScreenEvent.CopyToClipboard(number))
}

/** A tap on the card: its details. */
internal class IsicCardClick(val onEvent: (HomeScreenEvent) -> Unit, val card: IsicCard) : () -> Unit {
    override fun invoke() = onEvent(HomeScreenEvent.ProfileCardInfoClicked)
}
