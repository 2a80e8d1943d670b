package feature.home.viewmodel

import androidx.lifecycle.ViewModel
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenState
import kotlinx.coroutines.flow.StateFlow

/**
 * The home screen's view model: its state, the user, and what the screen asks of it.
 */
abstract class BaseHomeViewModel : ViewModel() {
    abstract fun getState(): HomeScreenState
    abstract fun getUserType(): LoggedUserType

    /** Where the user's expired or expiring card is renewed, once loaded. */
    abstract val renewalUrl: String?
    abstract fun onSearchTextChanged(text: String)

    /** The ids of the user's favourite providers. */
    abstract fun getStateFlow(): StateFlow<Set<Long>?>
    abstract fun onRegisterClick()
    abstract fun onSignInClick()
    abstract fun loadFeedAt(index: Long)
    abstract fun prefetchImage()
    abstract fun refreshIfNeeded()
    abstract fun refresh()
}
