package app.discounts

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.event.Event

/** The discounts tab's state shared by its screens: the link handed on to the providers' list. */
class DiscountsViewModel : ViewModel() {
    val providersDeepLink = mutableStateOf<Event<*>?>(null)
}
