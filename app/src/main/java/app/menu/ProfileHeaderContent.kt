/*
 * Draws the top of the menu screen inside a column, choosing between two layouts from isLoggedIn.
 * When it is false, a ticket icon chosen by flavour sits above a profile card built from the
 * state's profile; while no profile is loaded, a placeholder card marked as fetching is shown
 * instead. When it is true, only a retry control is shown, and it calls onProfileAction. All
 * callbacks come from the caller and are passed through unchanged.
 */
package app.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.painterResource
import app.discounts.ui3.RetryContent
import app.theme.Dimens
import app.util.MapDimensions
import cz.mitalor.app.R
import theme.AppTheme
import cz.mitalor.core.common.domain.model.ThemeFlavour
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.ProfileHeaderContent(
    isLoggedIn: Boolean,
    flavour: ThemeFlavour,
    uiState: MenuScreenState,
    onLoginClick: () -> Unit,
    onCardClick: () -> Unit,
    onProfileAction: () -> Unit
) {
    if (!isLoggedIn) {
        Column(
            modifier = Modifier.padding(top = 75.dp).padding(horizontal = Dimens.horizontalPadding)
        ) {
            // ITIC and IYTC each get their own ticket drawable; every other flavour falls back to
            // the ISIC one.
            val loginIconRes = when (flavour) {
                ThemeFlavour.ITIC -> R.drawable.ticket_itic
                ThemeFlavour.IYTC -> R.drawable.ticket_iytc
                else -> R.drawable.ticket_isic
            }
            val loginIconPainter = painterResource(loginIconRes)
            // Fixed at 140 by 55 dp, centred in the column and tinted from the theme; the null
            // content description keeps accessibility services from announcing it.
            Icon(
                painter = loginIconPainter,
                contentDescription = null,
                modifier = Modifier.size(140.dp, 55.dp).align(Alignment.CenterHorizontally),
                tint = AppTheme.colors.iconTint
            )
            Spacer(modifier = Modifier.height(20.dp))
            // With a profile present, its card is built from its name, email and optional photo;
            // without one, the elvis branch draws a fetching placeholder card.
            uiState.isicProfile?.let { isicProfileWithImage ->
                val profile = isicProfileWithImage.isicProfile
                val imageBytes = isicProfileWithImage.image
                // Null image bytes give a null painter, so the card receives no photo.
                val imagePainter = imageBytes?.let {
                    BitmapPainter(it.asImageBitmap())
                }
                // Tapping the photo is only offered while no image is present
                MapDimensions.ProfileCard(
                    name = profile.cardholderName,
                    email = profile.emailAddress,
                    imagePainter = imagePainter,
                    onProfileImageClick = if (imageBytes == null) onLoginClick else null,
                    onIsicCardClick = onCardClick
                )
            } ?: MapDimensions.ProfileCard(
                name = "John Doe",
                email = "john@doe.com",
                isIsicFetching = true
            )
        }
    } else {
        Box(
            modifier = Modifier.padding(top = 105.dp).padding(horizontal = Dimens.screenPadding)
        ) {
            // Retry runs onProfileAction exactly as the caller supplied it.
            RetryContent(onRetry = onProfileAction)
        }
    }
}
