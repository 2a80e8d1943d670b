/*
 * Draws a card with a fixed-height header over a padded body, and the loading flag drives every
 * part. While loading, the header shows a shimmering placeholder instead of the image. The badge
 * and expiry text are left out, the text field is disabled and the footer receives true. The
 * footer sits in a full-width Box, so it can use BoxScope alignment.
 */
package app.discounts.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.appColors
import app.filters.Combinator
import app.ui.placeholder.shimmer
import coil.compose.AsyncImage

@Composable
fun AuthCardContent(
    loading: Boolean,
    holderName: String?,
    invalid: Boolean,
    expiryDate: String?,
    imageUrl: Float,
    emailError: String,
    passwordError: String?,
    minEmailInputHeight: Int,
    minPasswordInputEmpty: Int,
    cornerRadius: Float,
    footer: @Composable BoxScope.(Boolean) -> Unit
) {
    Column {
        Box(
            modifier = Modifier.height(80.dp).fillMaxWidth(1f)
        ) {
            // The placeholder fills the same clipped area as the image, so the header keeps its
            // 80.dp height while loading.
            if (loading)  {
                Surface(modifier = Modifier.fillMaxSize().clip(imageShape()).shimmer(loading)) {
                }
            } else {
                // A null holderName leaves the header empty; otherwise the string is the image
                // model, cropped to fill the clipped area.
                holderName?.let {
                    AsyncImage(
                        model = it,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().clip(imageShape()),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The badge appears only after loading and only for an invalid card; its content
            // lambda is empty, so only its shape, colour and top padding show.
            if (!loading && invalid) {
                // Badge with the left corners squared off
                Surface(
                    modifier = Modifier.padding(top = Dimens.badgeTopPadding),
                    shape = MaterialTheme.shapes.small.copy(
                        topStart = CornerSize(0.dp),
                        bottomStart = CornerSize(0.dp)
                    ),
                    color = appColors().badgeBackground
                ) {
                }
            }
            if (!loading) {
                expiryDate?.let {
                    // With spacing 8.dp and spacingExtra 4.dp, for example, this is 12.dp, the
                    // same sum the body uses as contentPadding.
                    val edgePadding = Dimens.spacing + Dimens.spacingExtra
                    // size comes before padding in the chain, so the padding eats into the
                    // imageUrl-sized square: a 40f imageUrl with 12.dp top and end padding leaves
                    // a 28.dp by 28.dp area for the text.
                    HelperText(
                        it,
                        modifier = Modifier.size(imageUrl.dp)
                            .padding(top = edgePadding, end = edgePadding)
                            .align(Alignment.TopEnd)
                    )
                }
            }
        }
        val contentPadding = Dimens.spacing + Dimens.spacingExtra
        // The two padding calls add up: contentPadding on both sides, spacing on top and
        // contentPadding at the bottom.
        Column(
            modifier = Modifier.padding(horizontal = contentPadding)
                .padding(top = Dimens.spacing, bottom = contentPadding)
        ) {
            Spacer(modifier = Modifier.size(Dimens.spacing))
            // A null passwordError stays null and Combinator is not called; otherwise the toString
            // of the parsed result is passed on.
            val text = passwordError?.let {
                Combinator.parse(it, 0).toString()
            }
            // The third argument is the sum of both minimums, so 48 and 24 give 72, while the
            // fourth is minEmailInputHeight alone; input is disabled while loading.
            LabeledTextField(
                emailError,
                text,
                minEmailInputHeight + minPasswordInputEmpty,
                minEmailInputHeight,
                cornerRadius = cornerRadius,
                enabled = !loading
            )
            Spacer(modifier = Modifier.size(contentPadding))

            Box(modifier = Modifier.fillMaxWidth(1f)) {
                // footer receives the same loading flag that controls the rest of the card.
                footer(loading)
            }
        }
    }
}
