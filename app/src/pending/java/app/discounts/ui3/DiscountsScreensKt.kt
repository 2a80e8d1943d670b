/*
 * Compose screens and helpers for the discounts feature. The profile screen and the discounts
 * scaffold set up view-model loading and deep-link navigation, then delegate to content
 * composables. The feed section turns a loading or loaded feed into a paged strip of provider
 * cards whose clicks and header action go back to the caller as feed events. The rest are
 * standalone helpers: a serial descriptor builder, a scroll-constraint check and drawable tint
 * wrappers. The file-level suppression lets this file reach declarations the Kotlin compiler would
 * otherwise hide, such as the descriptor builder's internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.discounts.ui3

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints as LayoutConstraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import common.OnResumeEffect
import common.PagerIndicator
import components.PrimaryButton
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.backgroundImageUrl
import cz.mitalor.feature.home.domain.model.Feed
import cz.mitalor.feature.notification.data.worker.UploadNotificationTokenWorker
import deeplink.DeepLink
import dialog.rememberDialogState
import feed.FeedEvent
import header.ScreenHeader
import icons.arrowForwardIcon
import image.NetworkImage
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import loading.loadingPlaceholder
import org.koin.androidx.compose.koinViewModel
import placeholder.placeholderProvider
import app.menu.ProfileViewModelBase
import screen.ScreenContainer
import systembars.StatusBarIconsMode
import theme.AppColors
import theme.AppTheme
import theme.Borders
import theme.Sizes
import theme.Spacing
import java.util.concurrent.TimeUnit

@JvmField
var cachedInstance: Any? = null

// RetryContent moved to RetryContent.kt.

@Composable
fun SectionHeader(modifier: Modifier = Modifier, headerText: String, parentLayoutId: Int) {
    // The trailing lambda puts an image from the given drawable resource id into the header, with
    // no content description, so accessibility services skip it.
    ScreenHeader(modifier = modifier, title = headerText) {
        Image(painterResource(parentLayoutId), contentDescription = null)
    }
}

/**
 * Loads the profile once when first composed and hands view-model updates back through onReturn on
 * every resume. The screen's colours depend on who is logged in: a plain user gets the toolbar
 * colour with light status-bar icons. Any other user type gets the theme background with icons
 * that follow the theme.
 */
@Composable
fun ProfileScreen(
    onItemClicked: (navigateTo: Any?) -> Unit,
    onEditProfileClicked: () -> Unit,
) {
    val viewModel = koinViewModel<ProfileViewModelBase>()
    val dialogState = rememberDialogState()
    // In light theme the toolbar uses the primary colour, in dark theme plain black.
    val toolbarColor = if (MaterialTheme.colors.isLight) MaterialTheme.colors.primary else AppColors.black
    val backgroundColor = MaterialTheme.colors.background
    // Keyed on Unit, so the load runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadProfile()
    }
    OnResumeEffect(viewModel::onReturn)
    val type = viewModel.loggedUserType
    ScreenContainer(
        if (type != LoggedUserType.USER) backgroundColor else toolbarColor,
        if (viewModel.loggedUserType == LoggedUserType.USER) StatusBarIconsMode.ALWAYS_LIGHT else StatusBarIconsMode.MATCH_THEME,
    ) {
        // callbacky a ostatni interakce
        ProfileContent(viewModel, onItemClicked, onEditProfileClicked, dialogState)
    }
}

/**
 * The header, pager and indicator all take their loading state from the same FutureData. Providers
 * are read from the loaded feed when present, so clicks and pages always index the same list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FeedContent(feed: FutureData<Feed>, onEvent: (Any?) -> Unit) {
    val loading = feed.isLoading
    // A single placeholder card is shown while the feed has no data yet
    val featuredProviders = feed.dataOrNull?.featuredProviders ?: listOf(placeholderProvider)
    // The page count is read through a lambda, so when the feed finishes loading the pager picks
    // up the new list size. For example, it goes from one placeholder page to the number of
    // featured providers.
    val pagerState = rememberPagerState { featuredProviders.size }

    Column(Modifier.fillMaxWidth()) {
        val title = stringResource(R.string.discounts_feed_save_time_save_money)
        val actionText = stringResource(R.string.discounts_feed_full_discounts_list_btn)
        FeedSectionHeader(
            title = title,
            actionText = actionText,
            onActionClick = { onEvent(FeedEvent.ShowAllProviders) },
            isLoading = loading,
        )
        // IntrinsicSize.Min lets the pager's height follow the content of its pages instead of
        // filling the parent.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clickable(enabled = !loading) {
                    // The clicked provider is taken from the pager's current page, not from a
                    // tapped index. With three providers and currentPage 1, featuredProviders[1]
                    // is sent.
                    onEvent(FeedEvent.ProviderClicked(featuredProviders[pagerState.currentPage]))
                },
        ) { page ->
            ProviderCard(featuredProviders[page], loading)
        }
        Spacer(Modifier.height(Spacing.small))
        PagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .padding(Spacing.small)
                .align(Alignment.CenterHorizontally),
            activeColor = MaterialTheme.colors.primary,
            inactiveColor = MaterialTheme.colors.primary.copy(alpha = 0.3f),
            indicatorWidth = 12.dp,
            spacing = 5.dp,
        )
    }
}

/**
 * Bordered card that stacks optional caption, title, optional subtitle, optional divider, optional
 * hint and caller content, in that order. A null subtitle, secondary or hint simply drops that
 * line.
 */
@Composable
fun TitledBottomContent(
    title: String,
    subtitle: String?,
    secondary: String?,
    hint: String?,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    minLines: Int = 2,
    maxLines: Int = 3,
    dividerStart: Dp = Spacing.tiny,
    dividerEnd: Dp = Sizes.regular,
    isLoading: Boolean = false,
    bottomContent: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colors.surface,
        border = BorderStroke(Borders.thin, AppTheme.colors.border),
    ) {
        // The column's padding on all sides comes from dividerStart, while dividerEnd is used as
        // the divider's vertical padding.
        Column(Modifier.padding(dividerStart)) {
            if (secondary != null) {
                Text(secondary, style = MaterialTheme.typography.caption)
            }
            Text(title, style = MaterialTheme.typography.h6)
            if (subtitle != null) {
                // The subtitle reserves minLines of height even when shorter, so cards in a row
                // line up. Past maxLines it is cut with an ellipsis.
                Text(subtitle, minLines = minLines, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
            }
            if (showDivider) {
                Divider(Modifier.padding(vertical = dividerEnd))
            }
            // The hint stays hidden while loading, even when a value is passed.
            if (hint != null && !isLoading) {
                Text(hint, style = MaterialTheme.typography.caption)
            }
            bottomContent()
        }
    }
}

/**
 * Owns its own NavController and passes it, along with the caller's navigation callbacks and
 * scaffold state, to the discounts navigation host.
 */
@Composable
fun DiscountsScaffold(
    scaffoldState: ScaffoldState,
    pendingDeepLink: DeepLink?,
    navigateToDiscounts: () -> Unit,
    navigateBackToDiscounts: () -> Unit,
    navigateToChangeCard: () -> Unit,
) {
    val navController = rememberNavController()
    // Keyed on the deep link, so navigation runs again only when a different link arrives. A null
    // link does nothing, and recomposing with the same link does not navigate twice.
    LaunchedEffect(pendingDeepLink) {
        pendingDeepLink?.let { navController.navigate(it.route) }
    }
    ScreenContainer {
        DiscountsNavHost(navController, navigateToDiscounts, navigateToChangeCard, scaffoldState, navigateBackToDiscounts)
    }
}

/**
 * Full-size provider banner with a cropped background image and text pinned to the bottom-left.
 * When isStandalone is true, the image, name and benefit texts show loading placeholders, and the
 * logo and forward arrow are left out.
 */
@Composable
fun ProviderCard(model: ProviderModel, isStandalone: Boolean) {
    Box(Modifier.fillMaxSize()) {
        NetworkImage(
            model.backgroundImageUrl(),
            null,
            Modifier.fillMaxSize().loadingPlaceholder(isStandalone),
            ContentScale.Crop,
        )
        // Darkens the bottom of the image so the white texts stay readable
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Transparent, AppColors.black.copy(alpha = 0.4f))
                    )
                )
        )
        Column(
            Modifier
                .padding(horizontal = Spacing.large)
                .padding(bottom = Spacing.medium)
                .align(Alignment.BottomStart)
        ) {
            val logo = model.logoURL
            // The logo is drawn only when not standalone and the provider has a logo URL. The
            // spacer below is always kept, so the text position does not depend on the logo.
            if (!isStandalone && logo != null) {
                ProviderLogo(logo, Modifier.size(Sizes.logo))
            }
            Spacer(Modifier.height(Spacing.medium))
            Text(
                model.name,
                Modifier.fillMaxWidth().loadingPlaceholder(isStandalone),
                color = Color.White,
                maxLines = 2,
                style = MaterialTheme.typography.h5,
            )
            Spacer(Modifier.height(Spacing.small))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    model.benefits.size.toString(),
                    Modifier.loadingPlaceholder(isStandalone),
                    color = Color.White,
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.size(Spacing.tiny))
                // Exactly one benefit picks the singular string. Zero or two or more pick the
                // plural, so 0 reads with the plural form next to the count.
                Text(
                    stringResource(if (model.benefits.size == 1) R.string.discounts_benefit else R.string.discounts_benefits),
                    Modifier.loadingPlaceholder(isStandalone),
                    color = Color.White,
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Normal),
                )
                if (!isStandalone) {
                    Spacer(Modifier.size(Spacing.tiny))
                    Icon(arrowForwardIcon, null, Modifier.size(12.dp), tint = Color.White)
                }
            }
        }
    }
}

/**
 * Builds a non-class descriptor. The builder lambda runs on a fresh ClassSerialDescriptorBuilder,
 * and the element count is taken from the names it registered afterwards. For example, a builder
 * that adds two elements yields a descriptor with two elements.
 */
fun buildDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder.() -> Unit,
): SerialDescriptor {
    // Both require calls throw IllegalArgumentException before any building starts, so a blank
    // name or the CLASS kind never reaches the builder.
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sd = ClassSerialDescriptorBuilder(serialName)
    sd.builder()
    return SerialDescriptorImpl(serialName, kind, sd.elementNames.size, typeParameters.toList(), sd)
}

/**
 * Throws IllegalStateException when the axis being scrolled was measured with an unbounded
 * maximum. Only that axis is checked: a vertical scroller with infinite maxWidth but finite
 * maxHeight passes.
 */
fun checkScrollableConstraints(constraints: LayoutConstraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        check(constraints.maxHeight != Int.MAX_VALUE) { "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container." }
    } else {
        check(constraints.maxWidth != Int.MAX_VALUE) { "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container." }
    }
}

// enqueueTokenUpload moved to push/TokenUpload.kt.

internal fun applyTint(drawable: Drawable, color: Int) {
    // Tints the whole drawable with one colour integer.
    drawable.setTint(color)
}

internal fun applyTintList(drawable: Drawable, colorList: ColorStateList) {
    // Tints the drawable by state, so the colour can change with pressed, enabled and other
    // drawable states.
    drawable.setTintList(colorList)
}

internal fun applyTintMode(drawable: Drawable, mode: PorterDuff.Mode) {
    // Sets how the tint is blended with the drawable's own pixels.
    drawable.setTintMode(mode)
}
