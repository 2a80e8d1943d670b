/*
 * Lays out one of two rows for a voucher list entry and must run inside a ColumnScope. Variant 0
 * gives a header with an optional provider logo, a dimmed provider name and a bold benefit name.
 * Every other variant gives a footer with an online or offline status, an optional validity date
 * and a "show more" link pushed to the end. Both rows fill the width and centre their children
 * vertically.
 */
package app.settings

import cz.mitalor.app.R
import theme.AppTheme
import H8.Spacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry

/**
 * variant is a plain Int: only 0 selects the header, and every other value, negatives included,
 * selects the footer.
 */
internal class VoucherListItemContent(
    private val variant: Int,
    private val entry: VoucherListEntry,
) {
    @Composable
    fun ColumnScope.invoke() {
        when (variant) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An empty URL drops both the logo box and its spacer, so the text column
                    // starts at the row's start.
                    if (entry.providerImageUrl.isNotEmpty()) {
                        // Padding comes before the clipped shadow, and the background comes after
                        // it. This fills the rounded 8 dp shape with the surface color wherever
                        // the fitted logo leaves gaps.
                        Box(
                            modifier = Modifier
                                .padding(Spacing.xs)
                                .shadow(elevation = 2.dp, shape = RoundedCornerShape(8.dp), clip = true)
                                .background(MaterialTheme.colors.surface),
                        ) {
                            // Fit keeps the logo's aspect ratio inside the 56 dp square, and the
                            // null description marks it as decorative.
                            RemoteImage(
                                url = entry.providerImageUrl,
                                contentDescription = null,
                                modifier = Modifier.size(56.dp),
                                contentScale = ContentScale.Fit,
                            )
                        }

                        Spacer(modifier = Modifier.width(Spacing.m))
                    }

                    // The weight gives the text column all width left after the logo, which bounds
                    // the text so it can ellipsize.
                    Column(modifier = Modifier.weight(1f)) {
                        // Alpha 0.7 dims the provider name below the benefit name.
                        Text(
                            text = entry.providerName,
                            modifier = Modifier.alpha(0.7f),
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.caption,
                        )
                        Spacer(modifier = Modifier.height(Spacing.xs))
                        // The benefit name is capped at two lines and ellipsized beyond that.
                        Text(
                            text = entry.benefitName,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // One secondary color is shared by the status label and the validity label.
                    val color = AppTheme.colors.secondaryText

                    // isOnline picks the label text here and the icon below, so the two always
                    // agree.
                    val voucherStatus = if (entry.isOnline) {
                        stringResource(R.string.use_online)
                    } else {
                        stringResource(R.string.show_offline)
                    }

                    val statusLabelDrawable = if (entry.isOnline) {
                        painterResource(id = R.drawable.ic_internet)
                    } else {
                        painterResource(id = R.drawable.ic_no_internet)
                    }

                    StatusLabel(
                        status = voucherStatus,
                        color = color,
                        statusLabelImage = statusLabelDrawable,
                    )

                    // A null voucherValidTo omits both the label and its spacer.
                    entry.voucherValidTo?.let {
                        Spacer(modifier = Modifier.width(Spacing.xs))
                        ValidToLabel(
                            voucherValidTo = it,
                            color = color,
                        )
                    }

                    // The weighted spacer takes the free width, pushing "show more" and the
                    // chevron to the end.
                    Spacer(
                        modifier = Modifier.weight(1f),
                    )

                    Text(
                        text = stringResource(R.string.show_more),
                        color = MaterialTheme.colors.primary,
                    )

                    // The chevron has no description because the adjacent text already names the
                    // action.
                    Icon(
                        imageVector = Icons.Filled.ChevronRight,
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary,
                    )
                }
            }
        }
    }
}
