/*
 * Loaded variant of UrlLoadState carrying the dynamic URL, which toString prints.
 */
package app.discounts3

data class LoadedUrlState(val dynamicUrl: String) : UrlLoadState() {

    override fun toString(): String = "Loaded(dynamicUrl=$dynamicUrl)"
}
