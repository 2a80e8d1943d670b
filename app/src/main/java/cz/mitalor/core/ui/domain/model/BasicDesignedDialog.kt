/*
 * Describes a dialog with confirm and dismiss actions and string-resource labels; the dismiss
 * callback, title and text are overridden and also handed to the Dialog base.
 */
package cz.mitalor.core.ui.domain.model

import androidx.annotation.StringRes

open class BasicDesignedDialog(
    val onConfirmRequest: () -> Unit,
    override val onDismissRequest: () -> Unit,
    @StringRes val confirmButtonText: Int?,
    @StringRes val dismissButtonText: Int,
    @StringRes override val title: Int? = null,
    @StringRes override val text: Int? = null,
    val isNegative: Boolean = false,
) : Dialog(
    onDismissRequest = onDismissRequest,
    title = title,
    text = text,
)
