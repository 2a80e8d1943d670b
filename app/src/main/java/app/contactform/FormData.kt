/*
 * Holds the contact form's fields and optional error resource ids. complete and noErrors are
 * computed at construction, so every copy recomputes them.
 */
package app.contactform

internal data class FormData(
    val place: kotlin.String = "",
    val placeError: Int? = null,
    val contact: kotlin.String = "",
    val contactError: Int? = null,
    val comment: kotlin.String = "",
    val commentError: Int? = null,
) {

    /**
     * The comment field is optional here.
     */
    val complete: Boolean = place.isNotEmpty()
            && contact.isNotEmpty()
    val noErrors: Boolean = placeError == null
            && contactError == null
            && commentError == null
}
