package feature.home.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session2.ProfileSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The profile screen's view model: the signed in user's profile with its photo. */
class IsicViewModel(val repository: ProfileSource) : ViewModel() {
    val state = mutableStateOf<ScreenState>(Loading)

    /** Loads the profile, showing the loading state meanwhile. */
    fun load() {
        viewModelScope.launch(block = LoadingStateSetter(this))
    }

    /** Loads the profile again (back from a change), keeping what is shown until it comes. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO, block = FetchProfileStore(this))
    }
}
