/*
 * Registers the Koin definitions of the discounts feature. Services are created once from the
 * shared Retrofit instance, and caches and repositories that must share state are singletons.
 * Lightweight loaders and searchers are factories, so each injection gets a fresh one. The view
 * model definitions take runtime parameters from the composables that request them, such as the
 * provider and benefit ids. Everything else is resolved by type with get().
 */
package app.discounts

import app.api.AnalyticsSink
import app.api.LocationApi
import app.card.CardCacheRepository
import app.card.GetIsicCardUseCase
import app.discounts.remote.BenefitApi
import app.discounts3.DiscountDetailViewModel
import app.discounts3.DiscountViewModel
import app.feedback.FeedbackApi
import app.feedback.FeedbackSubmitter
import app.feedback.ProviderAnalyticsRepository
import app.feedback.ProviderRepository
import app.feedback.TrackerRepository
import app.navigation.NavigationRouter
import app.providers.FeedbackSender
import app.repository.BenefitRepository
import feedback.FeedbackViewModel
import feedback.ProviderFeedbackViewModel
import repository.CardRepository
import app.country.CountrySource
import app.preferences.PreferencesStore
import app.discounts.providers.ProviderSearchViewModel
import app.discounts.remote.AutoSuggestApi
import app.search.SearchViewModel
import app.discounts.remote.ProvidersService
import app.feedback.BookmarkRepository
import app.feedback.CachedProviderApi
import app.feedback.CachedProviderLoader
import app.feedback.MapStateProvider
import app.feedback.ProviderCountApi
import app.feedback.ProviderCounter
import app.feedback.ProviderIdsSearcher
import app.feedback.ProviderSearchDispatcher
import app.feedback.ProviderSearchGateway
import app.feedback.ProviderSearchLoader
import app.feedback.ProviderSearchBuilder
import app.domain.FavouritesSource
import com.google.android.gms.location.FusedLocationProviderClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import platform.PlatformServices
import providers.ProvidersViewModel
import retrofit2.Retrofit

/** The discounts: their services, repositories and view models. */
val discountsModule = module {
    // Each Retrofit interface is created once and shared by everything that injects it.
    single { get<Retrofit>().create(ProvidersService::class.java) }
    single { get<Retrofit>().create(AutoSuggestApi::class.java) }
    single { get<Retrofit>().create(LocationApi::class.java) }
    // The location client is built through PlatformServices from a resolved dependency, and the
    // same client is reused.
    single<FusedLocationProviderClient> { PlatformServices.create(get()) }

    // Resolving PreferencesStore returns the CountrySource instance, and the cast throws
    // ClassCastException on first use if that instance does not also implement PreferencesStore.
    single { get<CountrySource>() as PreferencesStore }
    single { DiscountSearchRepository(get(), get(), get(), get(), get()) }
    // bind lets the same single instance also be injected as MapStateProvider, so both types see
    // one shared state.
    single { ProviderSearchRepository(get(), get()) } bind MapStateProvider::class
    single { FavouriteProviderRepository(get()) } bind FavouritesSource::class
    // A single instance, so every consumer reads and clears the same provider cache.
    single { ProviderCache() }
    // factory creates a new LastLocationProvider on every injection, so none of its state is
    // shared.
    factory { LastLocationProvider(get(), get()) }
    factory<ProviderSearchGateway> { ProviderSearchDispatcher(get(), get()) }
    factory<ProviderSearchLoader> { ProviderSearchBuilder(get(), get(), get()) }
    factory<BookmarkRepository> { ProviderIdsSearcher(get(), get()) }
    factory<ProviderCountApi> { ProviderCounter(get(), get()) }
    factory<CachedProviderApi> { CachedProviderLoader(get(), get()) }

    single { get<Retrofit>().create(BenefitApi::class.java) }
    single { get<Retrofit>().create(AnalyticsSink::class.java) }
    factory { BenefitRepository(get()) }
    factory { ProviderRepository(get(), get()) }
    factory { GetIsicCardUseCase(get()) }
    factory { ProviderAnalyticsRepository(get()) }
    single { TrackerRepository(get()) }
    factory { NavigationRouter(get()) }
    factory<FeedbackSender> { ProviderFeedbackSender(get()) }
    // The CardRepository is cast to CardCacheRepository, so the bound CardRepository must be that
    // type or resolution fails.
    factory<FeedbackApi> { FeedbackSubmitter(get(), get(), get<CardRepository>() as CardCacheRepository, get()) }

    viewModel { DiscountsViewModel() }
    // The first two parameters passed by the screen are destructured as providerId and benefitId,
    // either of which may be null.
    viewModel<DiscountViewModel> { (providerId: Long?, benefitId: Long?) ->
        DiscountDetailViewModel(providerId, benefitId, 720, get(), get(), get(), get(), get(), get(), get(), get())
    }
    // Requires a non-null provider id as its first parameter.
    viewModel<FeedbackViewModel> { (providerId: Long) -> ProviderFeedbackViewModel(providerId, get(), get()) }
    viewModel { ProvidersViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ProviderSearchViewModel(get(), get(), get(), get()) }
    viewModel { SearchViewModel(get(), get()) }
    // Written with its full package, because a different SearchViewModel is already imported
    // above.
    viewModel { app.search2.SearchViewModel(get()) }
}
