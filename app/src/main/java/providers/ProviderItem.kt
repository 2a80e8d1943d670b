package providers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel

/**
 * One provider in a list: its name and its first benefit; a signed in user can make it a
 * favourite or not.
 */
@Composable
fun ProviderItem(
    provider: ProviderModel,
    isFavorite: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    onToggleFavorite: () -> Unit,
    userType: LoggedUserType,
    isTestEnabled: Boolean,
) {
    Card(modifier.clickable(onClick = onClick)) {
        Column(Modifier.padding(Dimens.spacing)) {
            Text(provider.name, style = MaterialTheme.typography.subtitle1)
            provider.benefits.firstOrNull()?.summary?.let { Text(it, style = MaterialTheme.typography.body2) }
            if (userType == LoggedUserType.USER) {
                TextButton(onClick = onToggleFavorite) {
                    Text(stringResource(if (isFavorite) R.string.home_favourite_remove else R.string.home_favourite_add))
                }
            }
        }
    }
}
