/*
 * Copies any dialog with chosen fields replaced and always returns a plain base Dialog.
 */
package cz.mitalor.core.ui.domain.model

fun Dialog.copy(
    onDismissRequest: () -> Unit = this.onDismissRequest,
    title: Int? = this.title,
    text: Int? = this.text
) : Dialog {
    // A BasicDialog passed in comes back without its confirm callback and button texts.
    return Dialog(onDismissRequest, title, text)
}
