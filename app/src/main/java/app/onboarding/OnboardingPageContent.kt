/*
 * Lays out one onboarding page over the full available space: its image on top, then its title and
 * description, all centred horizontally.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.OnboardingPage
import theme.AppTheme

/**
 * The page supplies resource ids: a drawable for the image and string resources for the title and
 * description.
 */
@Composable
internal fun OnboardingPageContent(page: OnboardingPage) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the image all the height left after the texts and the spacer, so the
        // texts keep their natural size and the image shrinks on small screens. Fit keeps the
        // whole image visible at its aspect ratio. A null contentDescription makes it decorative
        // to accessibility services.
        Image(
            painter = painterResource(page.image),
            contentDescription = null,
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
            contentScale = ContentScale.Fit,
        )
        // The title is inset by 72dp on each side against the description's 36dp, so it wraps in a
        // narrower column.
        Text(
            text = stringResource(page.title),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 72.dp),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5,
        )
        Spacer(Modifier.height(12.dp))
        // The description takes its colour from AppTheme, while the title uses MaterialTheme's
        // onBackground.
        Text(
            text = stringResource(page.description),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp),
            color = AppTheme.colors.descriptionText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
    }
}
