/*
 * Editable form state. cardNumberError is a string resource id, and it is null when the number
 * passes the format check.
 */
package changecard

import androidx.annotation.StringRes
import cz.mitalor.core.ui.domain.model.Dialog

internal data class Loaded(
    val cardNumber: String = "",
    val renewalUrl: String? = null,
    val successDialog: Dialog? = null,
    @StringRes val cardNumberError: Int? = null,
    val invalidCardResponse: Boolean = false
) : ChangeCardScreenState()
