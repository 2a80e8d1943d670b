package app.security.auth

import app.event.Event
import cz.mitalor.core.common.domain.model.ThemeMode
import cz.mitalor.core.common.domain.model.ThemeFlavour
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.virtualid.model.ExpiredCardStrategy
import org.cyralin.sdk.virtualid.model.LaunchParameters
import org.cyralin.sdk.virtualid.model.NightMode
import org.cyralin.sdk.virtualid.model.Theme
import org.cyralin.sdk.virtualid.model.UiConfig

internal suspend fun AuthViewModelImpl.applyLaunchParameters() {
    // Any exception from the refresh ends in onFailure and the basic dialog.
    runCatching {
        withContext(Dispatchers.IO) {
            appRouter.refreshVirtualId()
        }
    }.onSuccess {
        // Processing is cleared only on success; the failure path leaves it unchanged.
        setProcessing(false)
        // Throws ClassCastException if analyticsTracker is not a PreferencesStore; this runs
        // outside runCatching, so it propagates.
        val preferencesStore = analyticsTracker as PreferencesStore

        launchStateFlow.value = Event(LaunchParameters(
            uiConfig = UiConfig(
                nightMode = when (preferencesStore.themeModeState.value) {
                    ThemeMode.Day -> NightMode.DAY
                    ThemeMode.Night -> NightMode.NIGHT
                    ThemeMode.System -> NightMode.SYSTEM
                },
                theme = when (preferencesStore.themeFlavourState.value) {
                    ThemeFlavour.ISIC -> Theme.isic
                    ThemeFlavour.ITIC -> Theme.itic
                    ThemeFlavour.IYTC -> Theme.iytc
                },
            ),
            expiredStrategy = if (isExpiredOnly) ExpiredCardStrategy.SHOW else ExpiredCardStrategy.ERROR
        ))


    }.onFailure {
        showBasicDialog()
    }

}
