/*
 * Extends the base dialog model with a confirm callback and integer values for the confirm and
 * dismiss button texts.
 */
package cz.mitalor.core.ui.domain.model

class BasicDialog(
    val onConfirmRequest: () -> Unit,
    override val onDismissRequest: () -> Unit,
    val confirmButtonText: Int,
    val dismissButtonText: Int,
    override val title: Int? = null,
    override val text: Int? = null
) : Dialog(onDismissRequest, title, text)
