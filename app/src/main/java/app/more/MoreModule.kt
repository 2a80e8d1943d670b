package app.more

import app.changepassword.AbstractChangePasswordViewModel
import app.changepassword.ChangePasswordViewModel
import changecard.ChangeCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import phonenumber.PhoneViewModel

/**
 * The More tab's screens: their view models.
 */
internal val moreModule = module {
    viewModel<phonenumber.BaseViewModel> { PhoneViewModel(get(), get()) }
    viewModel<AbstractChangePasswordViewModel> { ChangePasswordViewModel(get()) }
    viewModel<changecard.BaseViewModel> { ChangeCardViewModel(get()) }
}
