package app.country

import androidx.compose.runtime.State
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.common.domain.model.ThemeMode

/**
 * The user's settings: theme flavour, theme mode and language, each as observable state, and the
 * stored country and flavour.
 */
interface CountrySource {
    val themeFlavour: State<ThemeFlavour>
    val themeMode: State<ThemeMode>
    val language: State<String>
    val country: State<Country?>

    fun saveCountry(country: Country?)

    fun saveThemeFlavour(themeFlavour: ThemeFlavour)
}
