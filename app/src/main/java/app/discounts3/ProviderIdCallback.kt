/*
 * Builds a callback that reads the loaded provider at call time and passes its id, or does
 * nothing.
 */
package app.discounts3

fun ProviderIdCallback(
    viewModel: DiscountViewModel,
    onProviderId: (Long) -> Unit
): () -> Unit {
    return {
        viewModel.providerState.provider?.let { provider ->
            onProviderId(provider.id)
        }
    }
}
