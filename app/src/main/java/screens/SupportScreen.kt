/*
 * Lists the support menu's items under a back bar. A tap on an item calls the FAQ or the contact
 * handler, depending on the item's id.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.more.BackTopBar
import app.theme.Dimens
import cz.mitalor.app.R
import cz.mitalor.feature.support.domain.model.menuItems

/** Support: the questions asked often (FAQ) and the contact form, from the support menu's items. */
@Composable
fun SupportScreen(onBack: () -> Unit, onFaq: () -> Unit, onContactUs: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        BackTopBar(stringResource(R.string.other_menu_item_support), onBack)
        // An item whose id is "faq" opens the FAQ, and any other id opens the contact form.
        menuItems.forEach { item ->
            Text(
                stringResource(item.label),
                Modifier.fillMaxWidth().clickable { if (item.id == "faq") onFaq() else onContactUs() }.padding(Dimens.spacing),
            )
            Divider()
        }
    }
}
