/*
 * Packs many parameterless callbacks into one function type: caseIndex picks the call and receiver
 * is the object it acts on. invoke casts receiver to the type that case expects. If an index is
 * paired with a receiver of another type, the call throws ClassCastException when invoked, not
 * when the object is built.
 */
package app.changepassword

import app.auth2.AuthViewModel
import app.menu.ProfileViewModelBase
import androidx.lifecycle.viewModelScope
import country.select.CountrySelectViewModel
import feature.home.ui.HomeScreenHost
import feature.home.viewmodel.HomeViewModel
import feature.vouchers.VoucherDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import phonenumber.BaseViewModel
import vouchers.list.ui.VoucherEligibilityChecker
import cz.mitalor.app.presentation.MainActivity

internal class ActionDispatcher(private val caseIndex: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        // Indexes 0 to 13 each map to one call; any other value, negative ones included, falls to
        // else and sets firstLaunch to false on a MainActivity receiver.
        when (caseIndex) {
            0 -> {
                // Same effect as ChangePasswordViewModel.hideErrorDialog, done through the public
                // getState and setState; nothing changes unless the screen is Loaded.
                val viewModel = receiver as ChangePasswordViewModel
                val currentState = viewModel.getState()

                if (currentState is Loaded) {
                    viewModel.setState(currentState.copy(errorDialog = null))
                }
            }
            1 -> (receiver as BaseViewModel).onDismiss()
            2 -> (receiver as BaseViewModel).onRetry()
            3 -> {
                val viewModel = receiver as CountrySelectViewModel
                // Clears the dialog by copying the current screen state and writing it straight
                // back to screenState.
                val updated = viewModel.getScreenState().copy(dialog = null)
                viewModel.screenState.value = updated
            }
            4 -> (receiver as ProfileViewModelBase).ensureImageLoaded()
            5 -> (receiver as VoucherDetailViewModel).loadVoucher()
            6 -> (receiver as VoucherDetailViewModel).refreshVoucher()
            7 -> (receiver as VoucherDetailViewModel).clearError()
            8 -> (receiver as VoucherDetailViewModel).onClose()
            9 -> (receiver as HomeViewModel).onRefresh()
            10 -> (receiver as HomeScreenHost).onRetry()
            11 -> (receiver as HomeScreenHost).onDismiss()
            12 -> {
                val checker = receiver as VoucherEligibilityChecker
                // Runs the check in the checker's own viewModelScope on Dispatchers.Default, so
                // invoke returns before the check ends and the job is cancelled with that scope.
                checker.viewModelScope.launch(Dispatchers.Default) {
                    checker.checkEligibility()
                }
            }
            13 -> (receiver as AuthViewModel).onSubmit()
            else -> (receiver as MainActivity).firstLaunch = false
        }
    }
}
