/*
 * Turns a provider contact into a text button.
 */
package contact

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import cz.mitalor.feature.discounts.domain.model.ContactType

/** A provider's web page, phone or e-mail; a tap opens it. */
@Composable
fun ContactItem(contact: ContactType) {
    val uriHandler = LocalUriHandler.current
    // A web address opens as given, while a phone number and an e-mail address get the tel: and
    // mailto: schemes; the label stays the bare value.
    val (label, uri) = when (contact) {
        is ContactType.Web -> contact.url to contact.url
        is ContactType.Phone -> contact.number to "tel:${contact.number}"
        is ContactType.Email -> contact.address to "mailto:${contact.address}"
    }
    TextButton({ uriHandler.openUri(uri) }) { Text(label) }
}
