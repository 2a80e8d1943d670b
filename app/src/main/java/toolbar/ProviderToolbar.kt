/*
 * Draws the provider screen's bar: a back button on the left and an optional favourite toggle on
 * the right. The scroll state isn't read here.
 */
package toolbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.LoggedUserType

/** The provider screen's bar: back, and the favourite mark for a signed-in user. */
@Composable
fun ProviderToolbar(scrollState: ScrollState, isFavorite: Boolean, onBack: () -> Unit, onFavorite: (() -> Unit)?, userType: LoggedUserType) {
    Row(Modifier.fillMaxWidth()) {
        IconButton(onBack) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.discount_close)) }
        // The spacer takes the free width, which pushes the favourite toggle to the right.
        Spacer(Modifier.weight(1f))
        // The toggle shows only when a handler is given and the user is LoggedUserType.USER.
        if (onFavorite != null && userType == LoggedUserType.USER) {
            // The new checked value is ignored. The caller flips the favourite and passes
            // isFavorite back in.
            IconToggleButton(isFavorite, { onFavorite() }) {
                Icon(
                    if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    stringResource(if (isFavorite) R.string.discounts_favourite else R.string.discounts_not_favourite),
                )
            }
        }
    }
}
