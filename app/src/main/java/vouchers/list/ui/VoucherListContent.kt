/*
 * Builds slot lambdas and a measure policy for the voucher list UI instead of drawing directly:
 * each function captures its arguments and returns code that a caller runs later, inside a Row, a
 * layout modifier or a Compose slot. TabIndicatorOffsetMeasure turns the pager's current page and
 * scroll offset into a width and x-offset for the tab indicator. IconTextButtonContent lays out a
 * leading icon, centred single-line text and a trailing close icon. VoucherDismissContent passes
 * its entry, shape and confirm callback through to VoucherCardContent.
 */
package vouchers.list.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.lerp
import H8.Spacing
import H8.appColors
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import app.ui.compose2.VoucherCardContent
import u8.PagerIndicatorState

/**
 * The captured arguments are forwarded unchanged each time the returned RowScope lambda runs.
 */
fun VoucherDismissContent(
    entry: VoucherListEntry,
    shape: RoundedCornerShape,
    onRemoveDialogConfirm: () -> Unit,
): @Composable RowScope.() -> Unit = {
    VoucherCardContent(entry, shape, onRemoveDialogConfirm)
}

// Places the tab indicator under the current page's tab, interpolating towards the neighbouring tab while scrolling.
fun TabIndicatorOffsetMeasure(
    tabPositions: List<TabPosition>,
    pageIndexMapping: (Int) -> Int,
    pagerState: PagerIndicatorState,
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    if (tabPositions.isEmpty()) {
        // With no tabs, the layout reports full width and zero height and never measures the
        // indicator.
        layout(constraints.maxWidth, 0) {}
    } else {
        // Clamps a mapped page index above the last tab to the last tab, so a pager with more
        // pages than tabs keeps the indicator on the final tab.
        val currentPage = minOf(tabPositions.lastIndex, pageIndexMapping(pagerState.currentPage))
        val currentTab = tabPositions[currentPage]
        val previousTab = tabPositions.getOrNull(currentPage - 1)
        val nextTab = tabPositions.getOrNull(currentPage + 1)
        // Positive offset means the pager is moving toward the next page and negative toward the
        // previous one. For example, current tab left 0dp width 100dp, next tab left 100dp width
        // 60dp, offset 0.25 gives width 90dp and offset 25dp.
        val fraction = pagerState.currentPageOffset
        // With no neighbour in the scroll direction, or an offset of zero, the indicator keeps the
        // current tab's width.
        val indicatorWidth = if (fraction > 0f && nextTab != null) {
            lerp(currentTab.width, nextTab.width, fraction).roundToPx()
        } else if (fraction < 0f && previousTab != null) {
            lerp(currentTab.width, previousTab.width, -fraction).roundToPx()
        } else {
            currentTab.width.roundToPx()
        }
        // Left edge is interpolated with the same fraction and neighbour as the width, so the
        // indicator slides and resizes together.
        val indicatorOffset = if (fraction > 0f && nextTab != null) {
            lerp(currentTab.left, nextTab.left, fraction).roundToPx()
        } else if (fraction < 0f && previousTab != null) {
            lerp(currentTab.left, previousTab.left, -fraction).roundToPx()
        } else {
            currentTab.left.roundToPx()
        }
        // The width is fixed exactly to the computed value, while the height may be anything up to
        // the incoming maximum.
        val placeable = measurable.measure(
            Constraints(
                minWidth = indicatorWidth,
                maxWidth = indicatorWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight,
            )
        )
        // Layout height is at least the incoming minimum height.
        layout(constraints.maxWidth, maxOf(placeable.height, constraints.minHeight)) {
            // The y position bottom-aligns the indicator against the maximum height.
            placeable.placeRelative(indicatorOffset, constraints.maxHeight - placeable.height)
        }
    }
}

fun IconTextButtonContent(
    icon: ImageVector,
    text: String,
    onTrailingIconClick: (() -> Unit)?,
): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically),
        tint = appColors().iconTint,
    )
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = Spacing.small).weight(1f),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body1,
    )
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        modifier = if (onTrailingIconClick != null) {
            // Clipping before clickable keeps the touch feedback inside a circle around the icon.
            Modifier.clip(CircleShape).clickable { onTrailingIconClick() }
        } else {
            // An absent callback leaves the close icon invisible and not clickable, but it still
            // takes up space, so the row keeps the same layout either way.
            Modifier.alpha(0f)
        },
        tint = appColors().iconTint,
    )
}
