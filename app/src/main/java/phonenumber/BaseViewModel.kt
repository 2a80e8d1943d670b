/*
 * Declares the state and actions the change-phone screen uses: load profile, edit number, retry,
 * submit.
 */
package phonenumber

import androidx.lifecycle.ViewModel

/**
 * The change-phone screen's view model.
 */
abstract class BaseViewModel : ViewModel() {
    abstract val state: ViewState
    abstract fun loadProfile()
    abstract fun onPhoneNumberChanged(newPhoneNumber: String)
    abstract fun retry()
    abstract fun submit()
}
