package app.modules

import app.auth.state.AuthFlowController
import app.feed.HomeFeedProviders
import app.feed.NewsRepository
import app.feed.source.FeedProviderSource
import app.session2.IsicProfileRepository
import app.session2.ProfileImageLoader
import app.session2.ProfileSource
import app.ui.support.PlatformHelper
import feature.home.viewmodel.BaseHomeViewModel
import feature.home.viewmodel.HomeViewModel
import news.NewsApi
import repository.ProfileRepository
import retrofit2.Retrofit
import app.clientconfig.ClientConfigProvider
import app.isic2.IsicSdkInitializer
import app.isic2.LoadVirtualIdCoroutine
import app.security.auth.AuthViewModel
import app.security.auth.AuthViewModelImpl
import di.modules.UserCredentialsHolder
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import storage.AuthMethodStore

/** The main screen's tabs. */
val mainModule = module {
    viewModel { app.home.MainViewModel(get(), get(), get(), get()) }
    // the home feed: the profile with its photo, the news and the favourite providers
    factory<ProfileSource> { IsicProfileRepository(get(), ProfileImageLoader(ProfileRepository(get()))) }
    single { NewsRepository(get<Retrofit>().create(NewsApi::class.java)) }
    factory<FeedProviderSource> { HomeFeedProviders(get(), get()) }
    viewModel<BaseHomeViewModel> { HomeViewModel(get(), 0, PlatformHelper(androidContext()), get(), get(), get(), get(), get(), get(), get()) }
}

/**
 * The virtual card and its security, as di/modules/ServiceModule declares them (that module also
 * holds the forgotten password of the sign in, which comes with it).
 */
val cardModule = module {
    single<AccessTokenProvider> { UserCredentialsHolder(get(), get()) }
    // the card as the SDK gives it: loaded through the SDK set up by the initializer
    single { val koin = getKoin(); ClientConfigProvider { LoadVirtualIdCoroutine(koin.get())() } }
    single { IsicSdkInitializer(androidContext().applicationContext, get(), get(), get()) }
    viewModel<AuthViewModel> { AuthViewModelImpl(get(), get(), get(), get(), get(), get()) }
    single { AuthFlowController(get()) }
    single { AuthMethodStore(androidContext()) }
}
