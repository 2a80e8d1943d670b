/*
 * Runs the virtual-ID refresh on the IO dispatcher. If the refresh succeeds, it builds
 * LaunchParameters from the stored theme preferences and the expired-only flag and publishes them
 * as an Event through launchStateFlow. If the refresh throws, it shows the basic dialog instead.
 * ApplyLaunchParametersCoroutine wraps this as a suspend function of a CoroutineScope so the view
 * model can launch it, and it ignores the scope.
 */
package app.security.auth

import app.event.Event
import app.preferences.PreferencesStore
import kotlinx.coroutines.CoroutineScope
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
    runCatching {
        withContext(Dispatchers.IO) {
            appRouter.refreshVirtualId()
        }
    }.onSuccess {
        // Processing is cleared before the parameters are published. Only the refresh is inside
        // runCatching, so an exception thrown from this block is not turned into the dialog.
        setProcessing(false)
        val preferencesStore = analyticsTracker as PreferencesStore

        // isExpiredOnly holds the value that checkIsicCard last stored, so that call must run
        // first. True lets the SDK show an expired card, and false makes it report an error. Both
        // when expressions have no else branch, so any new ThemeMode or ThemeFlavour constant must
        // be mapped here.
        launchStateFlow.value = Event(LaunchParameters(
            uiConfig = UiConfig(
                nightMode = when (preferencesStore.themeMode.value) {
                    ThemeMode.LIGHT -> NightMode.DAY
                    ThemeMode.DARK -> NightMode.NIGHT
                    ThemeMode.DEFAULT -> NightMode.SYSTEM
                },
                theme = when (preferencesStore.themeFlavour.value) {
                    ThemeFlavour.ISIC -> Theme.isic
                    ThemeFlavour.ITIC -> Theme.itic
                    ThemeFlavour.IYTC -> Theme.iytc
                },
            ),
            expiredCardStrategy = if (isExpiredOnly) ExpiredCardStrategy.SHOW else ExpiredCardStrategy.ERROR
        ))


    }.onFailure {
        showBasicDialog()
    }

}

/** The coroutine that the view model launches to apply the launch parameters. */
internal class ApplyLaunchParametersCoroutine(
    private val viewModel: AuthViewModelImpl,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyLaunchParameters()
}
