package app.discounts3

/** The web address of a benefit: not asked for yet, loading, loaded, or failed with the plain address to use. */
sealed class UrlLoadState {
    object Initial : UrlLoadState()
    object Loading : UrlLoadState()
    data class Loaded(val dynamicUrl: String) : UrlLoadState()
    data class Failed(val originalUrl: String) : UrlLoadState()
}
