/*
 * Declares the calls ChangeCardScreen makes. The screen resolves an implementation through Koin
 * and reads state directly.
 */
package changecard

import androidx.lifecycle.ViewModel

/**
 * The change-card screen's view model.
 */
internal abstract class BaseViewModel : ViewModel() {
    abstract var state: ChangeCardScreenState
    abstract fun clearErrors()
    abstract fun onCardNumberChanged(cardNumber: String)
    abstract fun loadCardInfo()
    abstract fun submitCard()
}
