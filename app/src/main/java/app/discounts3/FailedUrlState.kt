/*
 * Failure variant of UrlLoadState holding the original URL, which toString prints.
 */
package app.discounts3

data class FailedUrlState(val originalUrl: String) : UrlLoadState() {

    override fun toString(): String = "Failed(originalUrl=$originalUrl)"
}
