/*
 * Supplies composable header contents for voucher cards and a builder for a notched ticket
 * outline. The two text headers share one layout of image, spacer and centred title, and differ
 * only in their string; the loading header shows only a spinner.
 */
package app.voucher.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import cz.mitalor.app.R

/**
 * Shared content lambdas for voucher headers and the ticket shape outline.
 */
object VoucherLambdas {

    val headerTextFirst: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painterResource(2131165447),
                contentDescription = null,
            )
            Spacer(Modifier.height(Dimens.spacing))
            // Full width with centred alignment centres the title across the card, while the image
            // above keeps the Column's default start alignment.
            Text(
                text = stringResource(R.string.beretökfel),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }

    val headerTextSecond: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painterResource(2131165447),
                contentDescription = null,
            )
            Spacer(Modifier.height(Dimens.spacing))
            Text(
                text = stringResource(R.string.minfherr),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }

    /**
     * No alignment is set, so the spinner sits at the column's start edge.
     */
    val headerLoading: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * Matches the builder type that GenericShape takes; the layout direction is ignored, so
     * right-to-left layouts get the same unmirrored outline.
     */
    val ticketEdgePath: Path.(Size, LayoutDirection) -> Unit = { size, _ ->
        ticketEdge(size)
    }
}


/**
 * Ticket outline with a semicircular notch cut into each side.
 */
private fun Path.ticketEdge(size: Size) {
    val edgeWidth = size.height / 4
    val height = size.height
    // Notches are semicircles of radius height / 4 centred at mid-height: for height 100 each
    // spans y 25 to 75 and cuts 25 units inward, whatever the width.
    val arcSize = height / 2
    moveTo(0f, 0f)
    lineTo(0f, edgeWidth)
    arcTo(Rect(-arcSize / 2, edgeWidth, arcSize / 2, edgeWidth + arcSize), -90f, 180f, false)
    lineTo(0f, height)
    lineTo(size.width, height)
    // Starting at 90 degrees runs the right notch from bottom to top, continuing the path up the
    // right edge.
    arcTo(
        Rect(
            size.width - arcSize / 2,
            edgeWidth,
            size.width + arcSize / 2,
            edgeWidth + arcSize
        ), 90f, 180f, false
    )
    lineTo(size.width, 0f)
}
