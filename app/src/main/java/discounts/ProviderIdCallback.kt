/*
 * A function object that opens a provider's detail by id, passing false where the effect handler
 * passes true.
 */
package discounts

internal class ProviderIdCallback(private val discountsApi: DiscountsApi) : (Long) -> Unit {
    override fun invoke(id: Long) {
        discountsApi.navigateToProviderDetail(id, false)
    }
}
