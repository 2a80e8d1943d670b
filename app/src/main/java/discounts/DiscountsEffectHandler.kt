/*
 * Turns a one-shot discounts event into navigation. handle consumes the event, casts its payload,
 * and then either builds a route for the shared client or delegates to DiscountsApi; unmatched
 * payloads do nothing.
 */
package discounts

import androidx.navigation.navOptions
import app.event.Event

internal class DiscountsEffectHandler(
    private val event: Event<*>,
    private val discountsApi: DiscountsApi
) {
    fun handle() {
        // Nothing runs unless tryConsume succeeds.
        if (!event.tryConsume()) return
        val payload = event.payload as DiscountsPayload
        val client = discountsApi.client
        when (payload) {
            is DetailProvider -> {
                discountsApi.navigateToProviderDetail(payload.providerId, true)
            }

            is DetailBenefit -> {
                // The placeholders are replaced as plain text, so benefitId 42 with fromHomeTab
                // true gives discounts/benefit_detail/42?fromHome=true.
                val route = "discounts/benefit_detail/{ID_KEY}?fromHome={fromHome}"
                client.navigate(
                    route
                        .replace("{ID_KEY}", payload.benefitId.toString())
                        .replace("{fromHome}", payload.fromHomeTab.toString())
                )
            }

            Providers.INSTANCE -> {
                client.navigate("discounts/providers", navOptions(DiscountsNavOptions.providersNavOptionsAlt))
                // Navigation happens first, and then the same Providers singleton is handed to
                // onResult inside a new Event.
                discountsApi.onResult(Event(Providers.INSTANCE))
            }

            Home.INSTANCE -> {
                client.navigate("discounts/suggest")
            }

            is ListReset, is ListViaTag, is DisplayBenefitList, is DisplayLimitedOffers -> {
                // Each payload in this branch extends Destination, so the cast holds.
                discountsApi.getProviders(payload as Destination)
            }

            else -> {}
        }
    }
}
