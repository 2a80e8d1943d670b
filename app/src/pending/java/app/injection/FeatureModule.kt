package app.injection

import app.preferences.PreferencesStore
import org.koin.dsl.module
import preferences.Preferences

val featureModule = module {
    // One shared store answers every Preferences request.
    single<Preferences> { PreferencesStore(get()) }
}
