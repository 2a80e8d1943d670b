/*
 * Builds composable lambdas for an onboarding pager screen, a tab item and a settings row.
 * ContentPanel stacks a cropped background image under a column holding a skip row, a
 * HorizontalPager and a bottom bar. The caller's PagerState is shared by the pager, the indicator
 * and both arrow buttons, and isFirstPage and isLastPage decide what is hidden, disabled or
 * swapped. Arrow taps launch page animations in the given CoroutineScope.
 */
package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.onboarding.OnboardingPageContent as OnboardingPageView
import app.theme.ContentSizes
import app.theme.Dimens
import app.theme.PagerIndicatorSizes
import button.PrimaryButton
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.OnboardingPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Returns the UI as a lambda for the caller to invoke inside composition; pages is indexed by
 * pager page number, so it needs an entry for every page the pager shows.
 */
internal fun ContentPanel(
    isLastPage: Boolean,
    pagerState: PagerState,
    onSkip: () -> Unit,
    pages: List<OnboardingPage>,
    isFirstPage: Boolean,
    onFinish: () -> Unit,
    scope: CoroutineScope
): @Composable () -> Unit = {
    Box {
        // Background image drawn beneath the content column
        Image(
            painter = painterResource(2131165553),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().zIndex(0.0F),
            contentScale = ContentScale.Crop
        )
        // zIndex 1 keeps the column above the image at zIndex 0, and systemBarsPadding keeps the
        // controls clear of the system bars.
        Column(modifier = Modifier.zIndex(1.0F).systemBarsPadding()) {
            Spacer(modifier = Modifier.height(Dimens.screenPadding))
            // On the last page the skip row becomes fully transparent but is still laid out, so
            // the pager below does not jump upward.
            Row(
                modifier = Modifier
                    .alpha(if (isLastPage) 0.0F else 1.0F)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.screenPadding),
                horizontalArrangement = Arrangement.End
            ) {
                // Disabled as well as hidden on the last page, because alpha alone would leave an
                // invisible button that still accepts taps.
                TextButton(onClick = { onSkip() }, enabled = !isLastPage) {
                    SkipButtonLabel()
                }
            }
            // weight(1f) gives the pager all height left after the top row and bottom bar are
            // measured.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1.0F)
            ) { page ->
                OnboardingPageView(pages[page])
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.bottomBarPadding),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Animates to currentPage minus one, e.g. page 2 to page 1; on the first page it
                // is transparent and disabled but keeps its slot, so the bottom bar's layout does
                // not shift.
                NavigationIconButton(
                    onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                    modifier = Modifier.alpha(if (isFirstPage) 0.0F else 1.0F),
                    icon = arrowBackIcon(),
                    enabled = !isFirstPage
                )
                // On the last page the dot indicator is replaced by the finish button, which takes
                // all width between the two arrow slots through weight(1f).
                if (isLastPage) {
                    PrimaryButton(
                        onClick = onFinish,
                        modifier = Modifier.weight(1.0F),
                        text = stringResource(2131952089),
                    )
                } else {
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier.padding(Dimens.screenPadding),
                        activeColor = MaterialTheme.colorScheme.primary,
                        inactiveColor = AppTheme.colors.indicatorInactive,
                        indicatorWidth = PagerIndicatorSizes.indicatorWidth
                    )
                }
                // Mirrors the back button: scrolls to currentPage plus one, e.g. page 0 to page 1,
                // and is hidden and disabled on the last page, where the finish button takes over.
                NavigationIconButton(
                    onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                    modifier = Modifier.alpha(if (isLastPage) 0.0F else 1.0F),
                    icon = arrowForwardIcon(),
                    enabled = !isLastPage
                )
            }
        }
    }
}

/**
 * Tab item as a lambda: selectable adds tab-role semantics and the selected state, with the
 * caller's interaction source and indication driving press feedback.
 */
fun TabContent(
    modifier: Modifier,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
): @Composable () -> Unit = {
    Column(
        modifier = modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Tab,
                onClick = onClick
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        content = content
    )
}

/**
 * Declared on RowScope so the weight spacer can push the value group to the far end of the
 * caller's row; inactive is passed to the leading icon and value content so they can dim
 * themselves.
 */
fun RowScope.SettingRowContent(
    leadingIcon: (@Composable (Boolean) -> Unit)?,
    inactive: Boolean,
    colors: SettingRowColors,
    title: String,
    showChevron: Boolean,
    value: String,
    valueContent: @Composable (Boolean) -> Unit
): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon box and its spacer appear only together, so a row without an icon starts
        // directly with the title.
        if (leadingIcon != null) {
            Box(modifier = Modifier.size(ContentSizes.leadingIconSize.dp)) {
                leadingIcon(inactive)
            }
            Spacer(modifier = Modifier.width(ContentSizes.itemSpacing.dp))
        }
        Text(
            text = title,
            modifier = Modifier.dimmedWhen(inactive),
            color = colors.titleColor
        )
    }
    Spacer(modifier = Modifier.width(ContentSizes.itemSpacing.dp))
    // Pushes the value part to the end of the enclosing row
    Spacer(modifier = Modifier.weight(1.0F))
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Makes valueColor the content color, so text and icons inside SettingValue use it unless
        // they set their own.
        CompositionLocalProvider(LocalContentColor provides colors.valueColor) {
            SettingValue(value, valueContent, inactive)
        }
        // When inactive, the chevron is drawn at the disabled alpha, matching the dimmed title.
        if (showChevron) {
            Spacer(modifier = Modifier.width(ContentSizes.itemSpacing.dp))
            Icon(
                imageVector = arrowForwardIcon(),
                contentDescription = null,
                modifier = Modifier.size(ContentSizes.trailingIconSize.dp)
                    .alpha(if (inactive) ContentAlpha.disabled else 1.0F),
                tint = colors.iconColor
            )
        }
    }
}
