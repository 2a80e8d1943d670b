package app.modules

import app.auth2.AuthViewModel
import app.auth2.DefaultAuthViewModel
import app.card.CardCacheRepository
import app.profile.ProfileViewModel
import app.push.logout.ProfileRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.CardRepository

val presentationModule = module {
    // A new repository per injection; its six arguments resolve by type (the card cache as the
    // card repository that the container holds).
    factory { ProfileRepository(get(), get(), get(), get(), get<CardRepository>() as CardCacheRepository, get()) }
    factory<AuthViewModel> { DefaultAuthViewModel(get()) }
    // isInSelfServiceFlow must be supplied as a parameter when requested.
    viewModel { (isInSelfServiceFlow: Boolean) -> ProfileViewModel(isInSelfServiceFlow, get(), get(), get()) }
}
