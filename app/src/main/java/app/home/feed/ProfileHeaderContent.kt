/*
 * Picks and draws the header at the top of the home feed from the user type and the profile held
 * in HomeScreenState. The class is itself a composable lambda over ColumnScope, so a column can
 * call it with its scope; the scope argument is not used. Data comes in only through the
 * constructor, and every tap goes out as a HomeScreenEvent through onEvent, wrapped in small
 * handler objects. The branches run from top to bottom and each one ends with return, so the order
 * guest, card, loading, error decides which one wins.
 */
package app.home.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import components.ProfileSummary
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.IsicCard
import cz.mitalor.core.network.domain.model.IsicProfileWithImage
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenState
import homedimens.ProfileHeaderPaddings
import isiccard.IsicCardView
import java.time.LocalDateTime
import app.discounts.ui3.CardInfo2
import app.discounts.ui3.ExpiringUi
import profilecard.Expired
import profilecard.GuestHeader
import profilecard.ProfileLoadingError
import app.discounts.ui3.ValidFrom
import app.discounts.ui3.ValidUntil
import theme.Spacing
import theme.appColors

/**
 * Shows exactly one header: the guest header, the card, a loading placeholder or the retry error.
 * The first matching branch returns.
 */
internal class ProfileHeaderContent(
    private val userType: LoggedUserType,
    private val onEvent: (HomeScreenEvent) -> Unit,
    private val screenState: HomeScreenState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // Checked first, so guests never see profile state, loaded or not.
        if (userType == LoggedUserType.GUEST) {
            // Each handler is kept with remember keyed on onEvent, so the same object survives
            // recompositions and is rebuilt only when a different onEvent arrives.
            GuestHeader(
                modifier = Modifier
                    .padding(top = ProfileHeaderPaddings.guestTop)
                    .padding(horizontal = ProfileHeaderPaddings.guestHorizontal),
                onPrimaryClick = remember(onEvent) { GuestHeaderPrimaryClick(onEvent) },
                onSignIn = remember(onEvent) { GuestSignInClick(onEvent) },
                background = appColors().guestHeader
            )
            // Returning here keeps the guest header alone in the column; without it the profile
            // branches below would also run.
            return
        }
        // Loaded data must be an IsicProfileWithImage, or the cast throws ClassCastException. A
        // loaded profile without a card falls through to the later branches.
        val isicProfilePresented =
            (screenState.profile is FutureData.Loaded<*> && ((screenState.profile as FutureData.Loaded<*>).data as IsicProfileWithImage).isicProfile.isicCard != null)
        // The && above tests for Loaded before casting, so its casts never run for a profile that
        // is loading or has failed. The same cast chain is repeated below to read the profile, its
        // image and its card.
        if (isicProfilePresented) {
            val isicProfile = ((screenState.profile as FutureData.Loaded<*>).data as IsicProfileWithImage).isicProfile
            val profileImage = ((screenState.profile as FutureData.Loaded<*>).data as IsicProfileWithImage).image
            val isicCard = ((screenState.profile as FutureData.Loaded<*>).data as IsicProfileWithImage).isicProfile.isicCard
            // The check above means the card is non-null here.
            val isicCardState = isicCard!!
            Column(
                modifier = Modifier
                    .padding(top = ProfileHeaderPaddings.cardTop)
                    .padding(horizontal = ProfileHeaderPaddings.cardHorizontal)
            ) {
                // With no profile image the painter is null and a tap on the image sends
                // AddProfileImageClick; once an image exists the tap handler is null.
                ProfileSummary(
                    name = isicProfile.cardholderName,
                    institution = isicProfile.institutionName,
                    modifier = Modifier.padding(horizontal = Spacing.contentHorizontal),
                    image = profileImage?.let { BitmapPainter(it.asImageBitmap()) },
                    onImageClick = if (profileImage == null) remember(onEvent) { AddProfileImageClick(onEvent) } else null
                )
                Spacer(modifier = Modifier.height(Spacing.section))
                // Only a flag is read here and passed as isRenewal; the renewal tap itself sends
                // ProfileRenewalClickAction.
                val renewalCardUrl = screenState.renewalCardUrlAvailable
                val cardInfo = CardInfo2(
                    isicNumber = isicCardState.isicNumber,
                    cardStatus = when (isicCardState.getCardStatus()) {
                        // The when covers all four statuses, so each card gets exactly one label.
                        // For example an EXPIRING card shows the count from getRemainingDays, and
                        // a VALID one shows its validUntil date.
                        IsicCard.CardStatus.VALID -> ValidUntil(isicCardState.validUntil)
                        IsicCard.CardStatus.EXPIRING -> ExpiringUi(isicCardState.getRemainingDays())
                        IsicCard.CardStatus.EXPIRED -> Expired
                        IsicCard.CardStatus.NOT_VALID_YET -> ValidFrom(isicCardState.validFrom)
                    }
                )
                // Unlike the other handlers, IsicCardClick is not remembered: it is built on each
                // recomposition with the current card.
                IsicCardView(
                    cardInfo = cardInfo,
                    isRenewal = renewalCardUrl,
                    onCopy = remember(onEvent) { CopyIsicNumberClick(onEvent) },
                    onCardClick = IsicCardClick(onEvent, isicCardState),
                    onRenewal = remember(onEvent) { ProfileRenewalClickAction(onEvent) },
                )
            }
            return
        }
        // Reached only for a signed-in user whose profile is not loaded with a card.
        val shouldLoadProfile = screenState.profile.isLoading
        // isLoading alone decides between the placeholder and the retry box; a profile loaded
        // without a card also reaches this test.
        if (shouldLoadProfile) {
            // Placeholder profile and card shown while the profile is loading.
            Column(
                modifier = Modifier
                    .padding(top = ProfileHeaderPaddings.loadingTop)
                    .padding(horizontal = ProfileHeaderPaddings.loadingHorizontal)
            ) {
                // The summary and the card below get fixed sample values with isLoading = true, so
                // they keep the layout of the real header while the data is missing.
                ProfileSummary(
                    name = "John Doe",
                    institution = "john@doe.com",
                    modifier = Modifier.padding(horizontal = Spacing.contentHorizontal),
                    isLoading = true
                )
                Spacer(modifier = Modifier.height(Spacing.section))
                // Recomputed on every recomposition, so the placeholder date follows the clock.
                val time = LocalDateTime.now().plusDays(40)
                // The placeholder card is always shown as valid, dated 40 days from now, and it is
                // given no click handlers.
                IsicCardView(
                    cardInfo = CardInfo2(isicNumber = "S358000000000X", cardStatus = ValidUntil(time)),
                    isLoading = true,
                )
            }
            return
        }
        // Any other state, not loading and no card, ends here with a retry.
        Box(
            modifier = Modifier
                .padding(top = ProfileHeaderPaddings.errorTop)
                .padding(horizontal = ProfileHeaderPaddings.errorHorizontal)
        ) {
            // The only action here is a retry, sent as RetryProfileDownloadAction through onEvent.
            ProfileLoadingError(remember(onEvent) { RetryProfileDownloadAction(onEvent) })
        }
    }
}
