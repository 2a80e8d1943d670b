package app.modules

import app.profile.ProfileViewModel
import app.push.logout.ProfileRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val presentationModule = module {
    // A new repository per injection; its six arguments resolve by type.
    factory { ProfileRepository(get(), get(), get(), get(), get(), get()) }
    factory { AuthViewModel(this) }
    // isInSelfServiceFlow must be supplied as a parameter when requested.
    viewModel { (isInSelfServiceFlow: Boolean) -> ProfileViewModel(isInSelfServiceFlow, get(), get(), get()) }
}
