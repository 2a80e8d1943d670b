package app.discounts

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.event.Event

/**
 * The discounts tab's state shared by its screens: the link handed on to the providers' list, the
 * benefit whose voucher the user asked for, and the user's wish to change the card.
 */
class DiscountsViewModel : ViewModel() {
    val providersDeepLink = mutableStateOf<Event<*>?>(null)
    val voucherRequest = mutableStateOf<Event<Long>?>(null)
    val changeCardRequest = mutableStateOf<Event<Unit>?>(null)

    /** The result of a navigation to the providers' list: the link that it applies. */
    fun onResult(result: Any?) {
        providersDeepLink.value = result as Event<*>?
    }
}
