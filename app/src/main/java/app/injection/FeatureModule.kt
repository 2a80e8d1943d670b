/*
 * Koin module binding `CountrySource` to a single `PreferencesStore` instance.
 */
package app.injection

import app.preferences.PreferencesStore
import app.country.CountrySource
import org.koin.dsl.module

val featureModule = module {
    single<CountrySource> { PreferencesStore(get()) }
}
