package app.theme2

import app.preferences.PreferencesStore
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.common.domain.model.ThemeMode

/** The dark mode in the user's settings; choosing one stores it and redraws the app in it. */
internal class StoredThemeModeViewModel(private val store: PreferencesStore) : ThemeModeViewModel() {
    override fun currentState() = store.themeMode

    override fun setMode(mode: ThemeMode) = store.saveThemeMode(mode)
}

/** The theme flavour in the user's settings; choosing one stores it and redraws the app in it. */
internal class StoredThemeFlavourViewModel(private val store: PreferencesStore) : ThemeFlavourViewModel() {
    override fun currentState() = store.themeFlavour

    override fun setFlavour(flavour: ThemeFlavour) = store.saveThemeFlavour(flavour)
}
