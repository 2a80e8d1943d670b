package app.navigation

import app.events.EventsHolder
import app.requests.sendRequest
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** What a discount screen asks to open next. */
sealed class NavigationEvent {
    data class ProviderDetailRequested(val providerId: Long) : NavigationEvent()
    data class BenefitWebRequested(val id: Long) : NavigationEvent()
    data class DiscountDetail(val providerId: Long, val providerModel: ProviderModel) : NavigationEvent()
    data class DiscountOnlineRequested(val id: Long) : NavigationEvent()
}

/** The requests of one discount screen, for whoever opens them; the sign in goes on the app's request bus. */
class NavigationRouter(internal val requests: EventsHolder) {
    val openProviderDetailRequest = MutableSharedFlow<NavigationEvent.ProviderDetailRequested>(extraBufferCapacity = 1)
    val openBenefitWebRequest = MutableSharedFlow<NavigationEvent.BenefitWebRequested>(extraBufferCapacity = 1)
    val openDiscountDetailRequest = MutableSharedFlow<NavigationEvent.DiscountDetail>(extraBufferCapacity = 1)
    val openDiscountOnlineRequest = MutableSharedFlow<NavigationEvent.DiscountOnlineRequested>(extraBufferCapacity = 1)
    val signInRequest = MutableSharedFlow<String>(extraBufferCapacity = 1)
}

/** Asks for the sign in, tagged with the request's id, on the request bus that leads to it. */
fun NavigationRouter.navigateToSignIn(show: Boolean, requestId: String) {
    requests.sendRequest(show, requestId)
}
