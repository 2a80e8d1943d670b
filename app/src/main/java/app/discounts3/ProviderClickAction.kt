package app.discounts3

import cz.mitalor.feature.discounts.domain.model.ProviderModel

/**
 * Wraps a one-argument callback as a no-argument action over one fixed provider.
 */
class ProviderClickAction(
    private val callback: (Any?) -> Unit,
    private val provider: ProviderModel,
    private val tag: Int
) : () -> Unit {

    override fun invoke() {
        // Tag 2 passes the whole provider, all other tags pass its id
        when (tag) {
            2 -> callback.invoke(provider)
            else -> callback.invoke(provider.id)
        }
    }
}
