/*
 * Renders a provider detail page and the sections it is built from: a media header, a list of
 * benefits, a description, contacts, a location map, similar providers, tags and a primary button.
 * ProviderDetailScreen owns no business state. The caller supplies the expanded flags, the
 * favorites and the user type, and gets every interaction back through callbacks. The only state
 * held locally is a one-second clock that drives limited-offer countdowns, plus remembered scroll
 * and interaction objects. The toolbar is drawn last inside the root Box, so it stays layered
 * above whichever loading branch is shown.
 */
package app.discounts3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import benefit.BenefitItem
import button.PrimaryButton
import chip.TagChip
import contact.ContactItem
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.discounts.domain.model.MediaType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.backgroundImageUrl
import cz.mitalor.feature.discounts.domain.model.hasLimitedOffers
import cz.mitalor.feature.discounts.domain.model.images
import dimens.ChipDimens
import app.theme.Dimens
import errorview.ErrorView
import gallery.MediaGallery
import kotlinx.coroutines.delay
import providercard.ProviderCard
import providercard.ProviderMap
import section.SectionHeader
import text.DescriptionText
import toolbar.ProviderToolbar

/**
 * Stateless screen: discountExpandedList is indexed in the same order as provider.benefits. Expand
 * toggles are reported as (index, newValue), so the caller must write that value back for the item
 * to change.
 */
@Suppress("LongMethod")
@Composable
fun ProviderDetailScreen(
    screenState: ProviderDetailScreenState,
    favoriteProvidersId: Set<Long>,
    userType: LoggedUserType,
    discountExpandedList: List<Boolean>,
    scrollState: ScrollState = rememberScrollState(),
    onDiscountExpandChange: (Int, Boolean) -> Unit = { _, _ -> },
    onBenefitClick: (BenefitModel) -> Unit = {},
    onBackClick: () -> Unit = {},
    onLocationsClick: () -> Unit = {},
    onProviderClick: (ProviderModel) -> Unit = {},
    onFavoriteClick: () -> Unit = {},
    onProviderFavoriteClick: (ProviderModel) -> Unit = {},
    onPrimaryButtonClick: () -> Unit = {},
    onAction: (String) -> Unit = {},
    onRetry: () -> Unit = {},
) {
    val provider = screenState.provider
    // Recomputed only when screenState changes. It is null when there is no provider, and the
    // effect below treats that the same as false.
    val hasLimitedOffers = remember(screenState) { provider?.hasLimitedOffers() }

    // Shared clock read by every benefit's countdown. Updating it recomposes the benefit list.
    val currentTimeMillis =
        androidx.compose.runtime.remember {
            androidx.compose.runtime.mutableStateOf(System.currentTimeMillis())
        }

    // Keeps the clock ticking so the limited offer countdowns stay current
    LaunchedEffect(currentTimeMillis.value, hasLimitedOffers) {
        // The clock value is also the effect key. Each write restarts the effect, which gives a
        // one-second loop that runs only while hasLimitedOffers is true and stops as soon as it
        // becomes false or null.
        if (hasLimitedOffers == true) {
            delay(1000)
            currentTimeMillis.value = System.currentTimeMillis()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Branches on the enum's position. The first two ordinals show a spinner, the third shows
        // the error view with retry, the fourth renders content, and any other ordinal draws
        // nothing beneath the toolbar.
        when (screenState.loadingState.ordinal) {
            0, 1 -> {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            2 -> {
                ErrorView(Modifier.align(Alignment.Center), onRetry)
            }
            3 -> {
                Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                    // The content branch relies on provider being non-null once this ordinal is
                    // reached.
                    ProviderBackground(provider!!)
                    Spacer(Modifier.height(Dimens.paddingS))
                    SectionHeader(stringResource(2131952348))

                    // Missing expanded flags default to collapsed. Remaining seconds exist only
                    // for limited offers that have an expiration date, and integer division
                    // truncates them. For example, an expiration 90,500 ms after the clock gives
                    // 90, and one already past gives 0.
                    provider.benefits.mapIndexed { index, benefitModel ->
                        val isExpanded = discountExpandedList.getOrNull(index) ?: false
                        // Remaining seconds of a limited offer, never below zero
                        val remainingSeconds =
                            benefitModel.expirationDate
                                ?.takeIf { benefitModel.limitedOffer == true }
                                ?.let { ((it.timeInMillis - currentTimeMillis.value) / 1000).coerceAtLeast(0L) }
                        // Users of type NONE get a null click handler, so their benefit items do
                        // not open details. The expand toggle still works for them.
                        val onClick: (() -> Unit)? =
                            if (userType != LoggedUserType.NONE) {
                                { onBenefitClick(benefitModel) }
                            } else {
                                null
                            }
                        BenefitItem(
                            benefitModel,
                            isExpanded,
                            benefitModel.limitedOffer == true,
                            remainingSeconds,
                            onClick,
                            { onDiscountExpandChange(index, !isExpanded) },
                        )
                    }

                    // The header is shared by description and contacts and appears if either of
                    // them will render.
                    if (!provider.description.isNullOrBlank() || provider.contacts.isNotEmpty()) {
                        SectionHeader(stringResource(2131952449))
                    }

                    // A blank description is treated like a missing one, which matches the header
                    // check above.
                    val description = provider.description?.takeIf { !it.isBlank() }
                    if (description != null) {
                        DescriptionText(
                            description,
                            Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingXl, vertical = Dimens.paddingS),
                            MaterialTheme.typography.body1,
                            14,
                        )
                    }

                    // Contacts sit in one non-scrolling Row, in list order.
                    if (provider.contacts.isNotEmpty()) {
                        Row(Modifier.padding(horizontal = Dimens.paddingL, vertical = Dimens.paddingXs)) {
                            provider.contacts.map { contact -> ContactItem(contact) }
                        }
                    }

                    // The map section is skipped entirely when there are no locations.
                    if (provider.locations.isNotEmpty()) {
                        ProviderLocations(provider, onClick = onLocationsClick)
                    }

                    // Favorite state is resolved per card from the same id set the toolbar uses.
                    if (screenState.similarProviders.isNotEmpty()) {
                        SimilarProviders(
                            providers = screenState.similarProviders,
                            favoriteProvidersId = favoriteProvidersId,
                            onProviderClick = onProviderClick,
                            onFavoriteClick = onProviderFavoriteClick,
                            userType = userType,
                        )
                    }

                    // Tag clicks are forwarded to onAction as the raw tag string.
                    if (provider.tags.isNotEmpty()) {
                        ProviderTags(
                            tags = provider.tags,
                            onClick = { tag -> onAction(tag) },
                        )
                    }

                    // Only the USER type gets the primary button. Every other type skips straight
                    // to the bottom spacer.
                    if (userType == LoggedUserType.USER) {
                        Spacer(Modifier.height(Dimens.paddingXl))
                        Box(Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingL)) {
                            PrimaryButton(
                                onPrimaryButtonClick,
                                Modifier.fillMaxWidth(),
                                stringResource(2131952431),
                                enabled = true,
                            )
                        }
                    }
                    Spacer(Modifier.size(Dimens.paddingXl))
                }
            }
            else -> {}
        }

        // The toolbar reads the content's scrollState. When provider is null, its null id is not
        // in the set, so the favorite shows as off, and the favorite handler is passed as null.
        ProviderToolbar(
            scrollState,
            provider?.id in favoriteProvidersId,
            onBackClick,
            if (provider != null) onFavoriteClick else null,
            userType,
        )
    }
}

/**
 * Header gallery sized from the screen height, with the provider's header content layered in.
 */
@Composable
fun ProviderBackground(
    provider: ProviderModel,
) {
    // Forty percent of the screen height. For example, an 800 dp screen gives a 320 dp gallery.
    val imageHeight = LocalConfiguration.current.screenHeightDp.toFloat() * 4 / 10

    // Falls back to a single background image only when the provider has no gallery images. It
    // ends up empty if neither exists.
    val images =
        provider.images().ifEmpty {
            provider.backgroundImageUrl()?.let { listOf(MediaType.Image(it)) } ?: emptyList()
        }

    MediaGallery(
        images,
        Modifier.fillMaxWidth(),
        imageHeight.dp,
        ProviderHeaderContent(provider),
    )
}

/**
 * Section header plus a non-interactive lite map. A transparent clickable layer sits over the map,
 * so any tap on it calls onClick, the same action as the header.
 */
@Composable
fun ProviderLocations(
    provider: ProviderModel,
    onClick: () -> Unit,
) {
    // Remembered so the clickable overlay keeps one interaction source across recompositions. The
    // null indication below means no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    val locations = provider.locations
    val locationsSize = locations.size

    // The subtitle picks a singular string for exactly one location; otherwise it uses a formatted
    // string with the count.
    SectionHeader(
        stringResource(2131952712),
        Modifier.padding(top = Dimens.paddingXs),
        if (locationsSize == 1) stringResource(2131952559) else stringResource(2131952560, locationsSize),
        onClick,
    )

    // Fixed 220 dp height. The Surface is declared after the map, so it is drawn on top and
    // intercepts taps.
    Box(Modifier.fillMaxWidth().height(220.dp)) {
        ProviderMap(provider.locations, Modifier.fillMaxSize(), liteMode = true)
        // Transparent overlay makes the whole map area clickable
        Surface(
            modifier =
                Modifier.fillMaxSize().clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() },
                ),
            color = Color.Transparent,
        ) {}
    }
    Spacer(Modifier.height(Dimens.paddingL))
}

/**
 * Horizontally scrolling strip of provider cards with its own remembered scroll position.
 */
@Composable
fun SimilarProviders(
    providers: List<ProviderModel>,
    favoriteProvidersId: Set<Long>,
    onProviderClick: (ProviderModel) -> Unit,
    onFavoriteClick: (ProviderModel) -> Unit,
    userType: LoggedUserType,
) {
    SectionHeader(stringResource(2131952653))
    // Cards take 85% of the screen width. For example, 400 dp gives 340 dp cards, so part of the
    // next card is visible when there are several.
    val cardWidth = (LocalConfiguration.current.screenWidthDp * 0.85).dp
    val scrollState = rememberScrollState()

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.paddingS)
                .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(Dimens.paddingM),
    ) {
        // The edge spacers combine with spacedBy, so the first and last cards get the spacer width
        // plus one item gap of inset.
        Spacer(Modifier.width(Dimens.paddingXs))
        // Each card binds its own provider into both callbacks, so handlers receive the clicked
        // model rather than an index.
        providers.map { provider ->
            ProviderCard(
                provider,
                favoriteProvidersId.contains(provider.id),
                Modifier.width(cardWidth),
                { onProviderClick(provider) },
                { onFavoriteClick(provider) },
                userType,
            )
        }
        Spacer(Modifier.width(Dimens.paddingXs))
    }
}

/**
 * Wrapping chip layout under a section header, with equal horizontal and vertical chip spacing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProviderTags(
    tags: List<String>,
    onClick: (String) -> Unit,
) {
    SectionHeader(stringResource(2131952094))
    // FlowRow moves chips onto new lines instead of overflowing, so long tag lists do not need
    // scrolling.
    FlowRow(
        modifier = Modifier.padding(horizontal = Dimens.paddingL, vertical = Dimens.paddingS),
        horizontalArrangement = Arrangement.spacedBy(ChipDimens.spacing),
        verticalArrangement = Arrangement.spacedBy(ChipDimens.spacing),
    ) {
        // Each chip reports its own tag text back through onClick.
        tags.map { tag ->
            TagChip(tag) { onClick(tag) }
        }
    }
}
