/*
 * Composable entry point that forwards every argument unchanged, in declaration order, to
 * HeaderContentCard, adding no layout or state of its own.
 */
package app.voucher.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VoucherContentCall(
    modifier: Modifier,
    leadingContent: @Composable ColumnScope.() -> Unit,
    trailingContent: @Composable (ColumnScope.() -> Unit)?,
    containerColor: Long,
    borderWidth: Dp,
    shadowSize: Long,
    cornerRadius: RoundedCornerShape,
    headerPadding: PaddingValues,
    contentPadding: PaddingValues,
    footerPadding: PaddingValues,
) {
    // Arguments pass by position, so reordering either parameter list silently swaps values of
    // like type, such as the three PaddingValues.
    HeaderContentCard(
        modifier,
        leadingContent,
        trailingContent,
        containerColor,
        borderWidth,
        shadowSize,
        cornerRadius,
        headerPadding,
        contentPadding,
        footerPadding,
    )
}
