/*
 * Draws one clickable menu row and reports the tapped item back through onClick.
 */
package app.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import cz.mitalor.feature.more.presentation.model.MenuItem

/** One row of the menu: the item's icon and label, and [value] (the chosen country, language) where given. */
@Composable
fun MenuItemRow(item: MenuItem, onClick: (MenuItem) -> Unit, value: String? = null) {
    // Because clickable comes before padding, taps on the padding also count as taps on the row.
    Row(
        Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.paddingL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description, so screen readers skip it and read only the label beside
        // it.
        Icon(painterResource(item.icon), contentDescription = null)
        Spacer(Modifier.width(Dimens.paddingL))
        // A weight of 1 lets the label take all the free width, which pushes the value to the end
        // of the row.
        Text(stringResource(item.label), Modifier.weight(1f))
        // With a null value, the row shows only the icon and the label.
        value?.let { Text(it, style = MaterialTheme.typography.body2) }
    }
}
