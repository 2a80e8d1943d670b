/*
 * Builds the ISIC profile screen. IsicScreen wraps the content in a Scaffold with a top bar and a
 * snackbar host, and hands the screen state, the callbacks and some remembered helpers down to
 * IsicScreenContent. IsicProfileContent draws one scrollable column: a header, the card, info
 * fields and menu rows, with dividers between them. A single boolean turns every row to its
 * loading look and turns off its clicks. sampleProfile builds demo data, and toCardUiState turns a
 * card's status into the card view's status type.
 */
package feature.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import avatar.ProfileHeader
import card.IsicCardView
import app.discounts.ui3.CardInfo2
import app.discounts.ui3.CardStatus
import app.discounts.ui3.ExpiringUi
import cardstate.Expired
import app.discounts.ui3.ValidFrom
import app.discounts.ui3.ValidUntil
import common.ContextProvider
import cz.mitalor.core.network.domain.model.IsicCard
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.IsicProfileWithImage
import design.AppDivider
import fields.ProfileInfoField
import java.time.LocalDateTime
import menu.ProfileMenuItem
import spacers.BottomSpacer
import theme.Padding
import theme.Spacing

@Composable
fun IsicScreen(
    screenState: ScreenState,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
    onFourthAction: () -> Unit = {},
    onFifthAction: () -> Unit = {},
    onSixthAction: () -> Unit = {},
    onSeventhAction: () -> Unit = {},
    onEighthAction: () -> Unit = {},
) {
    val scaffoldState = rememberScaffoldState()

    // The scope is tied to this composition, so coroutines launched from it are cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val generalTitle = stringResource(R.string.general_title)

    val applicationContext = LocalContext.current.applicationContext
    // Uses the application context rather than the activity context, and keys remember on it, so
    // the provider is rebuilt only when that context instance changes, not on each recomposition.
    val contextProvider = remember(applicationContext) { ContextProvider(applicationContext) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { ProfileTopBar(onSecondAction) },
        snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) },
    ) {
        // Arguments are passed by name, so the order they are listed in here does not matter.
        IsicScreenContent(
            screenState = screenState,
            onFirstAction = onFirstAction,
            onFifthAction = onFifthAction,
            onSixthAction = onSixthAction,
            onSeventhAction = onSeventhAction,
            onEighthAction = onEighthAction,
            onFourthAction = onFourthAction,
            onThirdAction = onThirdAction,
            scaffoldState = scaffoldState,
            contextProvider = contextProvider,
            coroutineScope = coroutineScope,
            generalTitle = generalTitle,
        )
    }
}


@Composable
fun IsicProfileContent(
    image: IsicProfileWithImage,
    state: Boolean,
    onCardDetailClick: (IsicProfileWithImage) -> Unit = {},
    onCardClick: () -> Unit = {},
    onPhoneClick: () -> Unit = {},
    onPasswordClick: () -> Unit = {},
    onEditProfilePictureClick: () -> Unit = {},
    onEditProfileClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
) {
    // The outer column scrolls the whole page. The inner column pads only the header and the card.
    // The fields, rows and dividers below span the full width and handle their own insets.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Column(modifier = Modifier.padding(horizontal = Spacing.medium)) {
            Spacer(modifier = Modifier.height(Spacing.medium))

            ProfileHeader(
                image.isicProfile.cardholderName,
                Modifier.fillMaxWidth(),
                state,
                image.image?.let { BitmapPainter(it.asImageBitmap()) },
            )

            Spacer(modifier = Modifier.height(Spacing.medium))

            // Placeholder card shown while the profile has no ISIC card
            val cardImage = image.isicProfile.isicCard?.toCardUiState()
                ?: CardInfo2("S358000000000X", ValidUntil(LocalDateTime.now().plusDays(40L)))

            // The detail callback is wrapped so the caller gets the whole profile-with-image, not
            // just the card. The placeholder card is rebuilt on each recomposition with a date 40
            // days after the current time.
            IsicCardView(
                cardImage,
                isLoading = state,
                onCardClick = onCardClick,
                onCardDetailClick = { onCardDetailClick(image) },
            )
        }

        // User info fields using helper composables

        Spacer(modifier = Modifier.height(Spacing.medium))

        // The email row has no click modifier, so it only shows the value and the loading state.
        ProfileInfoField(
            image.isicProfile.emailAddress,
            stringResource(2131952062),
            isLoading = state,
        )

        SectionDivider()

        // Reads the same resource id as the password row's action text, so both rows show the same
        // action label.
        val phoneActionText = stringResource(2131952061)
        // A null phone number is shown as an empty string. The row can be clicked only while state
        // is false.
        ProfileInfoField(
            image.isicProfile.phoneNumber ?: "",
            stringResource(2131952526),
            Modifier.clickable(enabled = !state, onClick = onPhoneClick),
            phoneActionText,
            isClickable = true,
            isLoading = state,
        )

        SectionDivider()

        val passwordActionText = stringResource(2131952061)
        // The real password is never shown. The row always shows the same fixed mask of ten
        // asterisks.
        ProfileInfoField(
            "**********",
            stringResource(2131952079),
            Modifier.clickable(enabled = !state, onClick = onPasswordClick),
            passwordActionText,
            isClickable = true,
            isLoading = state,
        )

        SectionDivider()

        // The menu rows use the same enabled = !state gate as the fields, so no navigation can
        // start while loading.
        ProfileMenuItem(
            stringResource(R.string.profile_content_edit_profile_picture_button_text),
            Modifier.clickable(enabled = !state, onClick = onEditProfilePictureClick),
            showArrow = true,
            isLoading = state,
        )

        SectionDivider()

        ProfileMenuItem(
            stringResource(R.string.profile_content_edit_profile_button_text),
            Modifier.clickable(enabled = !state, onClick = onEditProfileClick),
            showArrow = true,
            isLoading = state,
        )

        SectionDivider()

        ProfileMenuItem(
            stringResource(R.string.settings_screen_title),
            Modifier.clickable(enabled = !state, onClick = onSettingsClick),
            showArrow = true,
            isLoading = state,
        )

        BottomSpacer(Spacing.large)
    }
}
/**
 * The divider fills the width and then adds the screen's horizontal padding on both sides.
 */
@Composable
fun SectionDivider() {
    AppDivider(Modifier.fillMaxWidth().padding(horizontal = Padding.screenHorizontal))
}
/**
 * Sample data built inside a composable because the card number comes from string resources. The
 * dates are relative to the current time: the card became valid one month ago and expires one day
 * from now. The profile has no image.
 */
@Composable
fun sampleProfile(): IsicProfileWithImage {
    val cardNumber = stringResource(2131952652)
    val validUntil = LocalDateTime.now().plusDays(1)
    val validFrom = LocalDateTime.now().minusMonths(1)

    return IsicProfileWithImage(
        isicProfile = IsicProfile(
            cardholderName = "John Doe",
            emailAddress = "john@doe.example",
            educationalInstitution = "Institution",
            phoneNumber = "+420 000 000 000",
            isicCard = IsicCard("ISIC", 0L, cardNumber, validUntil, validFrom, 0L),
        ),
        image = null
    )
}

fun IsicCard.toCardUiState(): CardInfo2 {
    // The when has no else branch, so it compiles only while it covers every status case. Adding a
    // new status means adding a branch here.
    val mappedStatus: CardStatus = when (cardStatus) {
        // A card that is not valid yet shows its start date instead of its end date.
        IsicCard.CardStatus.NOT_VALID_YET -> ValidFrom(validFrom)
        IsicCard.CardStatus.VALID -> ValidUntil(validUntil)
        // An expiring card shows its remaining day count, so a remainingDays of 5 becomes
        // ExpiringUi(5).
        IsicCard.CardStatus.EXPIRING -> ExpiringUi(remainingDays)
        IsicCard.CardStatus.EXPIRED -> Expired
    }

    return CardInfo2(isicNumber, mappedStatus)
}
