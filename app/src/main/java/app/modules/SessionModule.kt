/*
 * Registers the Koin bindings for the session, login and registration. These are app-wide singles,
 * factories that build a new object on each injection, and view models. The registration's
 * bindings are added to the same module by a private extension. Several bindings cast the bound
 * CardRepository to CardCacheRepository, and each of these throws ClassCastException unless that
 * binding is one.
 */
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
import app.isic.IsicCountryLoader
import app.isic.ThemeFlavourLoader
import app.push.ContextHolder
import app.service.AppService
import app.session2.LoggedUserResolver
import app.session2.LoginRepository
import app.session2.SessionHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.onboarding.OnboardingPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.CardRepository
import version.VersionCheckViewModel
import app.calvatro.BaseParentFormViewModel
import app.calvatro.ParentFormViewModel
import app.isic.ConsentSaver
import app.isic.CreateUserUseCase
import app.isic.IsicSource
import app.isic.RegistrationContainer
import app.isic.RegistrationCredentialsPort
import app.isic.RegistrationCredentialsSaver
import app.isic.RegistrationVerifier
import app.isic.RegistrationVerifyPort
import app.login.RegistrationProgress
import app.login.RegistrationViewModel
import app.login.domain.ClearRegistrationDataUseCase
import app.login.domain.GetRegistrationStepUseCase
import app.login.domain.OnStepChangedContributor
import app.login.domain.RegistrationSubmitter
import app.login.repository.RegistrationRepositoryImpl
import app.login.repository.RegistrationStorage
import app.security.auth.AuthRepository
import app.security.state.SecurityViewModel
import login.verification.VerifyRegistrationStateHolder
import login.verification.VerifyRegistrationViewModel
import retrofit2.Retrofit

/**
 * single keeps one instance per Koin container, factory builds a new one on each get, and
 * viewModel keeps one per ViewModelStore owner.
 */
val sessionModule = module {
    // also in app/di/AppModule.kt, which needs classes that the later jobs bring
    single { AppService() }
    // A new resolver on each injection, so callers share no state through it.
    factory { LoggedUserResolver(get()) }
    // getInstance returns Firebase's default instance, so this factory hands out the same object
    // on every call.
    factory { FirebaseRemoteConfig.getInstance() }
    viewModel { VersionCheckViewModel(get(), get(), get()) }
    // one store of the onboarding's flag in the process: a second DataStore of its file fails
    single { OnboardingPreferences(androidContext()) }

    // the login flow
    factory { SessionHolder(get()) }
    factory { ServiceHolder(get()) }
    factory { ContextHolder(get()) }
    factory { LoginRepository(get(), get(), get()) }
    // The cast throws ClassCastException when the bound CardRepository is not a
    // CardCacheRepository; the same holds for the line below.
    factory { IsicCountryLoader(get<CardRepository>() as CardCacheRepository, get(), get()) }
    factory { ThemeFlavourLoader(get<CardRepository>() as CardCacheRepository, get()) }
    // The first parameter is the SignInSubScreen that SignInScreen passes with parametersOf;
    // getOrNull gives null when no parameter was passed.
    viewModel { params -> app.auth.SignInViewModel(params.getOrNull(), get(), get(), get(), get(), get()) }
    // This SignInViewModel comes from another package. Koin keys bindings by class, so this one
    // does not clash with the view model above.
    viewModel { app.signin.SignInViewModel(get(), get(), get(), get()) }
    viewModel<CountryPicker> { CountrySelectViewModel(app.session2.SourceHolder(get()), get(), get()) }
    // Adds the registration's bindings to this same module and not to a separate one.
    registration()
    viewModel<contact.SupportViewModel> {
        contact.ContactUsViewModel(get(), app.holder.ResultHolder(get<Retrofit>().create(app.results.ResultSource::class.java)), get(), get(), app.appinfo.AppBuildConfig())
    }
    viewModel<BaseViewModel> { ForgottenPasswordViewModel(ConfigHolder(CardConfig(SourceHolder(get())))) }
}

/** The registration: its storage and requests, and the view models of its steps. */
private fun org.koin.core.module.Module.registration() {
    // One storage per container, shared by the repository and by all four registration use cases.
    single { RegistrationStorage(get()) }
    // Retrofit builds the registration service interface, which is the api that
    // RegistrationRepositoryImpl wraps.
    single { get<Retrofit>().create(app.registration.RegistrationApi::class.java) }
    single { RegistrationRepositoryImpl(get(), get()) }
    // These three interfaces resolve to the single repository above, so each of them works over
    // the same RegistrationStorage.
    factory<app.login.api.RegistrationApi> { get<RegistrationRepositoryImpl>() }
    factory<IsicSource> { get<RegistrationRepositoryImpl>() }
    factory<AuthRepository> { get<RegistrationRepositoryImpl>() }
    factory<RegistrationVerifyPort> { RegistrationVerifier(get(), get(), get<CardRepository>() as CardCacheRepository, get()) }
    factory<RegistrationCredentialsPort> { RegistrationCredentialsSaver(get(), get(), get()) }
    factory { ConsentSaver(get()) }
    factory { RegistrationContainer(get()) }
    factory { CreateUserUseCase(get()) }
    viewModel<RegistrationViewModel> {
        // The use cases are built directly here. Each gets the single RegistrationStorage, as none
        // of them is registered in Koin.
        RegistrationProgress(GetRegistrationStepUseCase(get()), OnStepChangedContributor(get()), ClearRegistrationDataUseCase(get()), RegistrationSubmitter(get()))
    }
    viewModel<VerifyRegistrationStateHolder> { VerifyRegistrationViewModel(get()) }
    viewModel<BaseParentFormViewModel> { ParentFormViewModel(get(), get()) }
    viewModel<SecurityViewModel> { app.security.state.LoginViewModel(get(), get(), get()) }
    // The explicit types pick the two loaders registered above by class.
    viewModel<app.ui.screens.BaseViewModel> { app.ui.screens.LoginViewModel(get(), get<ThemeFlavourLoader>(), get<IsicCountryLoader>(), get()) }
}

