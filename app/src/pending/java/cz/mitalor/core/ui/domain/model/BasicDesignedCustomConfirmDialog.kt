/*
 * Holds a dismiss value and a customConfirmSection alongside optional string-resource title and
 * text, forwarding dismiss, title and text to the Dialog base.
 */
package cz.mitalor.core.ui.domain.model

import androidx.annotation.StringRes
import sd.a_2
import sd.n_2

open class BasicDesignedCustomConfirmDialog(
    override val onDismissRequest: a_2,
    val customConfirmSection: n_2,
    @StringRes override val title: Int? = null,
    @StringRes override val text: Int? = null,
) : Dialog(
    onDismissRequest = onDismissRequest,
    title = title,
    text = text,
)
