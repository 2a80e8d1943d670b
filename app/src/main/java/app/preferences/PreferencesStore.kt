/*
 * Holds user settings (theme flavour, theme mode, country and language) as Compose states, loaded
 * from the "settings" shared preferences at construction. Each save method updates its state and
 * then commits the value under one lock, so the state and stored value change together. The
 * country is stored as JSON through a lazily built Moshi instance; the other settings are stored
 * as plain strings.
 */
package app.preferences

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.country.CountrySource
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.common.domain.model.Language
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.common.domain.model.ThemeMode

internal class PreferencesStore(context: Context): CountrySource {

    private val lock = Any()

    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * The Moshi instance is created only on the first country read or write.
     */
    private val jsonAdapterFactory = lazy(SerializerProvider)
    private val themeFlavourState = mutableStateOf(ThemeFlavour.getById(prefs.getString(KEY_THEME_FLAVOUR, null)))
    /**
     * Read during construction, so the first access to the Moshi instance can happen here.
     */
    val countryState = mutableStateOf(loadSavedCountry())
    // Falls back to the best system locale match among supported languages, then to English
    val languageState = mutableStateOf(
        prefs.getString(KEY_LANGUAGE, null) ?: Language.supportedLanguages
            .let { Resources.getSystem().configuration.locales.getFirstMatch(it.map { l -> l.key }.toTypedArray())?.language }
            ?: "en"
    )
    /**
     * Reads of these states are not locked; only writes go through the lock.
     */
    private val themeModeState = mutableStateOf(ThemeMode.getById(prefs.getString(KEY_THEME_MODE, null)))

    override val themeFlavour: State<ThemeFlavour> get() = themeFlavourState
    override val themeMode: State<ThemeMode> get() = themeModeState
    override val language: State<String> get() = languageState
    override val country: State<Country?> get() = countryState

    companion object {
        private const val KEY_THEME_FLAVOUR = "theme_flavour"
        private const val KEY_COUNTRY = "country"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_THEME_MODE = "theme_mode"
    }

    override fun saveCountry(country: Country?) {
        synchronized(lock) {
            countryState.value = country
            // commit() writes synchronously and blocks the calling thread until the value is on
            // disk.
            prefs.edit().putString(KEY_COUNTRY, jsonAdapterFactory.value.adapter(Country::class.java).toJson(country)).commit()
        }
    }

    override fun saveThemeFlavour(themeFlavour: ThemeFlavour) {
        synchronized(lock) {
            themeFlavourState.value = themeFlavour
            prefs.edit().putString(KEY_THEME_FLAVOUR, themeFlavour.id).commit()
        }
    }

    fun saveThemeMode(themeMode: ThemeMode) {
        synchronized(lock) {
            themeModeState.value = themeMode
            prefs.edit().putString(KEY_THEME_MODE, themeMode.id).commit()
        }
    }

    fun saveLanguage(language: String) {
        synchronized(lock) {
            languageState.value = language
            prefs.edit().putString(KEY_LANGUAGE, language).commit()
        }
    }

    private fun loadSavedCountry(): Country? {
        val savedCountry = prefs.getString(KEY_COUNTRY, null)
        // A missing key gives null without touching the parser.
        return if (savedCountry != null) jsonAdapterFactory.value.adapter(Country::class.java).fromJson(savedCountry) as Country? else null
    }
}
