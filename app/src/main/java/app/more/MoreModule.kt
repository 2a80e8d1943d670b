/*
 * Binds each More screen's view model under its base type, so a screen asks Koin for the base type
 * and gets the concrete view model.
 */
package app.more

import app.changepassword.AbstractChangePasswordViewModel
import app.changepassword.ChangePasswordViewModel
import app.country.CountrySource
import app.menu.ProfileViewModel
import app.menu.ProfileViewModelBase
import feature.home.ui.IsicViewModel
import app.preferences.PreferencesStore
import app.theme2.StoredThemeFlavourViewModel
import app.theme2.StoredThemeModeViewModel
import app.theme2.ThemeFlavourViewModel
import app.theme2.ThemeModeViewModel
import changecard.ChangeCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import phonenumber.PhoneViewModel

/**
 * The More tab's screens: their view models (the profile that its menu shows is bound in mainModule).
 */
internal val moreModule = module {
    // Koin keys this binding by phonenumber.BaseViewModel, which keeps it apart from
    // changecard.BaseViewModel below.
    viewModel<phonenumber.BaseViewModel> { PhoneViewModel(get(), get()) }
    viewModel<AbstractChangePasswordViewModel> { ChangePasswordViewModel(get()) }
    viewModel<changecard.BaseViewModel> { ChangeCardViewModel(get()) }
    // Bound under its own class, with no base type.
    viewModel { IsicViewModel(get()) }
    viewModel<ProfileViewModelBase> { ProfileViewModel(get(), get(), get()) }
    // Both theme view models resolve CountrySource and cast it to PreferencesStore, which throws
    // ClassCastException unless that binding is a PreferencesStore.
    viewModel<ThemeModeViewModel> { StoredThemeModeViewModel(get<CountrySource>() as PreferencesStore) }
    viewModel<ThemeFlavourViewModel> { StoredThemeFlavourViewModel(get<CountrySource>() as PreferencesStore) }
}
