/*
 * A Destination payload for listing providers by tag text, which may be null.
 */
package discounts

data class ListViaTag(val text: String?) : Destination()
