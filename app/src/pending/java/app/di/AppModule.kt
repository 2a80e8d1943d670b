/*
 * Declares dependency bindings: a service, a presenter built as a settings view model, a platform
 * helper given a resolved context, and a route built per Context argument.
 */
package app.di

import android.content.Context
import app.ui.compose2.ListFactory
import app.ui.support.PlatformHelper
import countries.CountrySource
import http.HttpClient
import app.request.CachePolicy
import images.AppComponents
import injection.module
import injection.viewModel
import route.SettingsRoute
import service.AppService
import settings.ScreenPresenter
import settings.SettingsViewModel

val appModule = module {
    single<AppService> { AppService() }

    viewModel<ScreenPresenter> {
        val countrySource = get<CountrySource>()
        SettingsViewModel().apply {
            // Assigned once when the presenter lambda runs. Later changes in the source aren't
            // picked up by this code.
            countries = countrySource.countries
            selectedCountry = countrySource.selectedCountry
        }
    }

    single<PlatformHelper> { PlatformHelper(
        context = get()
    )
    }

    // Resolves the HTTP client with the given flag list, disables the memory cache and returns the
    // built component as the route.
    factory<SettingsRoute> { (context: Context) ->
        AppComponents(context)
            .callFactory(get<HttpClient> { ListFactory.of(true, true, false) })
            .memoryCachePolicy(CachePolicy.DISABLED)
            .build()
    }
}
