/*
 * Renders a list row with an avatar at the start, a title above a subtitle filling the remaining
 * width, and, only when the row is disabled, a trailing clickable action made of text and an icon.
 * The enabled flag is passed to the avatar and to the placeholder modifier on both texts, and it
 * decides whether the trailing action appears. The avatar receives onAction, while onClick is
 * bound only to the trailing action.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import components.AvatarImage
import listitem.ItemDimens
import placeholder.placeholder
import text.AppText
import theme.AppTheme
import app.theme.Dimens

@Composable
fun ListItemContent(
    title: String,
    modifier: Modifier,
    subtitle: String?,
    painter: Painter,
    enabled: Boolean,
    onAction: () -> Unit,
    onClick: () -> Unit,
) {
    // The caller's modifier sizes and places the whole surface; the inner row adds its own
    // padding, with a smaller end inset than its start, top and bottom insets.
    Surface(modifier = modifier) {
        ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
            Row(
                modifier = Modifier
                    .padding(
                        start = Dimens.paddingMedium,
                        top = Dimens.paddingMedium,
                        end = Dimens.paddingSmall,
                        bottom = Dimens.paddingMedium,
                    )
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AvatarImage(ItemDimens.avatarSize, enabled, painter, onAction)
                Spacer(modifier = Modifier.width(ItemDimens.avatarSpacing))
                // Weight 1 lets the text column take all the width left after the avatar and the
                // optional trailing action, so long text cannot push the action out of the row.
                Column(modifier = Modifier.weight(1f)) {
                    AppText(
                        text = title,
                        modifier = Modifier.placeholder(enabled),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.height(Dimens.paddingExtraSmall))
                    // A null subtitle is shown as empty text, so the second text element is still
                    // present.
                    AppText(
                        text = subtitle.orEmpty(),
                        modifier = Modifier.placeholder(enabled),
                        color = AppTheme.colors.textSecondary,
                    )
                }
                // The trailing action exists only for a disabled row; when the row is enabled, it
                // is left out and the column expands into that space.
                if (!enabled) {
                    Row(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.extraSmall)
                            .clickable { onClick() }
                            .padding(Dimens.paddingSmall),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(2131952061),
                            color = AppTheme.colors.action,
                        )
                        // contentDescription is null, so accessibility services skip the icon; the
                        // text next to it carries the label.
                        Icon(
                            painter = painterResource(2131165352),
                            contentDescription = null,
                            modifier = Modifier.padding(start = Dimens.paddingSmall),
                            tint = AppTheme.colors.actionIcon,
                        )
                    }
                }
            }
        }
    }
}
