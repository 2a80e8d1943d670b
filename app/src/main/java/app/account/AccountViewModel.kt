package app.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ProfileUiState
import app.session2.ProfileSource
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.launch

/** The profile screen's data: the signed in user's profile with the photo. */
class AccountViewModel(private val profileSource: ProfileSource) : ViewModel() {
    var uiState by mutableStateOf(ProfileUiState())
        private set

    fun loadData() {
        viewModelScope.launch {
            val result = profileSource.loadProfileWithImage()
            uiState = if (result is Result.Success) ProfileUiState(result.data) else ProfileUiState(uiState.profile, isError = true)
        }
    }

    /** Back from a change (phone number, card): the profile is read again. */
    fun onReturn() = loadData()
}
