package app.discounts

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.event.Event

/**
 * The discounts tab's state shared by its screens: the link handed on to the providers' list, and
 * the benefit whose voucher the user asked for.
 */
class DiscountsViewModel : ViewModel() {
    val providersDeepLink = mutableStateOf<Event<*>?>(null)
    val voucherRequest = mutableStateOf<Event<Long>?>(null)

    /** The result of a navigation to the providers' list: the link that it applies. */
    fun onResult(result: Any?) {
        providersDeepLink.value = result as Event<*>?
    }
}
