package app.modules

import app.card.CardCacheRepository
import app.card.ServiceHolder
import app.card.SourceHolder
import app.discounts.adapters.BaseViewModel
import app.discounts.adapters.ForgottenPasswordViewModel
import app.session2.ConfigHolder
import card.CardConfig
import country.select.CountryPicker
import country.select.CountrySelectViewModel
import app.discounts.ProviderCache
import app.isic.IsicCountryLoader
import app.isic.ThemeFlavourLoader
import app.push.ContextHolder
import app.service.AppService
import app.session2.LoggedUserResolver
import app.session2.LoginRepository
import app.session2.SessionHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.CardRepository
import version.VersionCheckViewModel

val sessionModule = module {
    // also in app/di/AppModule.kt, which needs classes that the later jobs bring
    single { AppService() }
    factory { LoggedUserResolver(get()) }
    factory { FirebaseRemoteConfig.getInstance() }
    viewModel { VersionCheckViewModel(get(), get(), get()) }

    // the login flow
    factory { SessionHolder(get()) }
    factory { ServiceHolder(get()) }
    factory { ContextHolder(get()) }
    factory { LoginRepository(get(), get(), get()) }
    factory { IsicCountryLoader(get<CardRepository>() as CardCacheRepository, get(), get()) }
    factory { ThemeFlavourLoader(get<CardRepository>() as CardCacheRepository, get()) }
    viewModel { params -> app.auth.SignInViewModel(params.getOrNull(), get(), get(), get(), get(), get()) }
    viewModel { app.signin.SignInViewModel(get(), get(), get(), get()) }
    single { ProviderCache() }
    viewModel<CountryPicker> { CountrySelectViewModel(app.session2.SourceHolder(get()), get(), get()) }
    viewModel<BaseViewModel> { ForgottenPasswordViewModel(ConfigHolder(CardConfig(SourceHolder(get())))) }
}
