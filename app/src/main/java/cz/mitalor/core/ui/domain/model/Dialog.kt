/*
 * Base dialog model with a dismiss callback and optional title and text, overridable by
 * subclasses.
 */
package cz.mitalor.core.ui.domain.model

open class Dialog(
    open val onDismissRequest: () -> Unit,
    open val title: Int? = null,
    open val text: Int? = null
)
