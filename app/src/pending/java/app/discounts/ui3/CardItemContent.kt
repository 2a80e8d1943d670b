/*
 * Renders one card entry in one of three layouts chosen by an integer kind. Kind 0 builds the full
 * row from a CardInfo: a number column that triggers onEdit, a status column whose title, text and
 * color come from the CardStatus subtype and trigger onTap, and, when editable, a remove row that
 * triggers onRemove. Kind 1 draws the same layout by building a new kind-0 instance under a
 * titleSmall text style. Any other kind hands its fields to TitledSection under a bold bodySmall
 * style. Both public constructors fill only the fields their kinds need, and Content force-unwraps
 * those fields. The locked flag disables every click, dims the text and hides the status chevron.
 */
package app.discounts.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.layout.TitledSection
import app.swipe.ThemeColors
import app.theme.AppColors
import app.theme.Dimens
import app.theme.currentColors
import app.util.dimmed
import java.time.format.DateTimeFormatter

/**
 * Every field except kind, editable and locked is optional. Which fields are set depends on the
 * constructor used, and Content assumes that the fields for its kind are non-null.
 */
class CardItemContent private constructor(
    private val kind: Int,
    private val editable: Boolean,
    private val locked: Boolean,
    private val info: ThemeColors? = null,
    private val padding: PaddingValues? = null,
    private val onRemove: () -> Unit = {},
    private val title: String? = null,
    private val details: CardInfo? = null,
    private val onEdit: () -> Unit = {},
    private val onTap: () -> Unit = {},
    private val content: (@Composable RowScope.() -> Unit)? = null
) {

    // Section form: kind is fixed at 2, so Content always takes the TitledSection branch. details
    // stays null, which is why this form can never use the card layouts.
    constructor(
        info: ThemeColors,
        padding: PaddingValues,
        editable: Boolean,
        title: String,
        content: @Composable RowScope.() -> Unit,
        locked: Boolean,
    ) : this(
        kind = 2,
        editable = editable,
        locked = locked,
        info = info,
        padding = padding,
        title = title,
        content = content,
    )

    // Card form: the caller supplies kind, which must be 0 or 1. Any other value reaches the
    // section branch, where info, padding, title and content are still null and the force-unwraps
    // throw.
    constructor(
        editable: Boolean,
        locked: Boolean,
        onRemove: () -> Unit,
        onEdit: () -> Unit,
        onTap: () -> Unit,
        details: CardInfo,
        kind: Int,
    ) : this(
        kind = kind,
        editable = editable,
        locked = locked,
        onRemove = onRemove,
        details = details,
        onEdit = onEdit,
        onTap = onTap,
    )

    @Composable
    fun Content() {
        // 0 draws the card directly, 1 restyles it, and every other value draws the titled
        // section.
        when (kind) {
            0 -> {
                // Throws NullPointerException if the instance came from the section constructor
                // but was given kind 0.
                val card = details!!
                Column {
                    // SpaceBetween pins the number column to the start and the status block to the
                    // end, with the free width between them.
                    Row(
                        modifier = Modifier
                            .padding(Dimens.spacingMedium)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Clipping before clickable keeps the ripple inside the small shape, and
                        // padding after it puts the padded area inside the touch target. The click
                        // is disabled rather than removed while locked, so the layout does not
                        // shift.
                        Column(
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.small)
                                .clickable(enabled = !locked) { onEdit() }
                                .padding(Dimens.spacingMedium)
                        ) {
                            Text(
                                text = stringResource(2131952523),
                                modifier = Modifier.dimmed(locked),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.Bold,
                            )
                            Spacer(Modifier.height(Dimens.spacingSmall))
                            Row(
                                modifier = Modifier.dimmed(locked),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Only this number comes from the card data; the label above it
                                // and the icon beside it are fixed resources.
                                Text(
                                    text = card.number,
                                    color = currentColors().secondaryText,
                                )
                                Spacer(Modifier.width(Dimens.spacingSmall))
                                Icon(
                                    painter = painterResource(2131165383),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = MaterialTheme.colorScheme.outline,
                                )
                            }
                        }
                        // The status side is a separate touch target from the number side, so
                        // editing and tapping never overlap.
                        Row(
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.small)
                                .clickable(enabled = !locked) { onTap() }
                                .padding(Dimens.spacingMedium),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(horizontalAlignment = Alignment.End) {
                                // This is a var because each recognized status replaces it. Only
                                // the fallback branch keeps this default color.
                                var statusColor = MaterialTheme.colorScheme.onSurfaceVariant
                                // Both values are vals with no initializer, so the compiler
                                // requires every when branch, the fallback included, to assign
                                // each of them exactly once.
                                val statusTitle: String
                                val statusText: String
                                // Subclasses are matched by type, except FixedStatus, which is
                                // compared by equality as a single instance.
                                when (val status = card.cardStatus) {
                                    is ValidUntil -> {
                                        statusTitle = stringResource(2131952681)
                                        statusColor = AppColors.statusUntil
                                        // The pattern prints the day and month without leading
                                        // zeros and a four-digit year, and it drops the time of
                                        // day.
                                        statusText = stringResource(
                                            2131952097,
                                            status.until.format(DateTimeFormatter.ofPattern("d. M. yyyy")),
                                        )
                                    }
                                    is CountStatus -> {
                                        // Only an exact 0 is replaced: a count of 5 is passed as
                                        // 5, 0 becomes 1, and a negative count passes through
                                        // unchanged.
                                        statusTitle = stringResource(2131952358)
                                        statusColor = AppColors.accent
                                        // a zero count is shown as one
                                        statusText = stringResource(
                                            2131952416,
                                            status.count.takeIf { it != 0L } ?: 1L,
                                        )
                                    }
                                    // This is the only recognized status whose text has no
                                    // argument.
                                    FixedStatus -> {
                                        statusTitle = stringResource(2131952264)
                                        statusColor = AppColors.statusPlain
                                        statusText = stringResource(2131952083)
                                    }
                                    is ValidFrom -> {
                                        // This uses the same date pattern as ValidUntil, but a
                                        // different title and text resource, and the accent color.
                                        statusTitle = stringResource(2131952682)
                                        statusColor = AppColors.accent
                                        statusText = stringResource(
                                            2131952068,
                                            status.from.format(DateTimeFormatter.ofPattern("d. M. yyyy")),
                                        )
                                    }
                                    else -> {
                                        // Any other CardStatus subtype renders blank title and
                                        // text in the default color, with the spacer still taking
                                        // its height.
                                        statusText = ""
                                        statusTitle = ""
                                    }
                                }
                                Text(
                                    text = statusTitle,
                                    modifier = Modifier.dimmed(locked),
                                    color = statusColor,
                                    fontWeight = FontWeight.Bold,
                                )
                                Spacer(Modifier.height(Dimens.spacingSmall))
                                Text(
                                    text = statusText,
                                    modifier = Modifier.dimmed(locked),
                                    color = currentColors().secondaryText,
                                )
                            }
                            // The trailing chevron appears only when the status side is clickable,
                            // matching the disabled click above.
                            if (!locked) {
                                Icon(
                                    painter = painterResource(2131165352),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = Dimens.spacingMedium),
                                    tint = currentColors().icon,
                                )
                            }
                        }
                    }
                    // The remove row exists only when editable. When it is also locked, it is
                    // still drawn but does not respond to clicks.
                    if (editable) {
                        // Modifier order matters here: the outer padding sits outside the border,
                        // the clip after the border bounds the background and ripple, and the last
                        // padding stays inside the clickable area.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = Dimens.spacingLarge)
                                .padding(bottom = Dimens.spacingLarge)
                                .border(1.dp, currentColors().border, MaterialTheme.shapes.small)
                                .clip(MaterialTheme.shapes.small)
                                .background(MaterialTheme.colorScheme.primary)
                                .clickable(enabled = !locked) { onRemove() }
                                .padding(Dimens.spacingLarge)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(2131165387),
                                contentDescription = null,
                                tint = AppColors.accent,
                            )
                            Spacer(Modifier.width(Dimens.spacingMedium))
                            // weight(1f) gives the label all the width the two icons leave, which
                            // pushes the chevron to the row's end.
                            Text(
                                text = stringResource(2131952670),
                                modifier = Modifier.weight(1f),
                            )
                            Icon(
                                painter = painterResource(2131165352),
                                contentDescription = null,
                                modifier = Modifier.padding(start = Dimens.spacingMedium),
                                tint = currentColors().icon,
                            )
                        }
                    }
                }
            }
            // Wraps the kind-0 layout without duplicating it. Texts that set no style inherit
            // titleSmall from ProvideTextStyle, while their explicit color and weight still
            // override it.
            1 -> {
                ProvideTextStyle(MaterialTheme.typography.titleSmall) {
                    // Uses the card constructor with the same callbacks and flags. details is
                    // force-unwrapped here, so kind 1 likewise requires the card constructor.
                    CardItemContent(editable, locked, onRemove, onEdit, onTap, details!!, 0).Content()
                }
            }
            else -> {
                // The section's text style comes from the theme colors passed in: a bold bodySmall
                // in their leading text color.
                ProvideTextStyle(
                    MaterialTheme.typography.bodySmall.copy(
                        color = info!!.leadingTextColor,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    // All four values are force-unwrapped. The section constructor always sets
                    // them, so only a card-form instance with an unexpected kind can fail here.
                    TitledSection(padding!!, editable, title!!, content!!, locked)
                }
            }
        }
    }

}
