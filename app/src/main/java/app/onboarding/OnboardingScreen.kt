/*
 * Reads from OnboardingPreferences whether the onboarding was shown, rendering nothing while the
 * read is pending. It then either calls onShownBefore or hides the splash screen and shows the
 * pager.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.content.PreferenceLoadLauncher
import app.ui.content.PreferenceSyncJob
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The onboarding, shown once: skipping or finishing it records that it was shown. When it was shown
 * before, [onShownBefore] runs at once.
 */
@Composable
fun OnboardingScreen(
    onSkip: () -> Unit,
    onFinish: () -> Unit,
    onShownBefore: () -> Unit,
    hideSplashScreen: () -> Unit,
) {
    val preferences = koinInject<OnboardingPreferences>()
    // produceState starts at null and, keyed on the preferences, sets the value to what
    // PreferenceSyncJob returns inside the producer's scope.
    val shown by produceState<Boolean?>(null, preferences) { value = PreferenceSyncJob(preferences)(this) }
    val coroutineScope = rememberCoroutineScope()
    when (shown) {
        null -> Unit
        // LaunchedEffect(Unit) runs once each time this branch enters composition, not on every
        // recomposition.
        true -> LaunchedEffect(Unit) { onShownBefore() }
        false -> {
            LaunchedEffect(Unit) { hideSplashScreen() }
            // Both callbacks run PreferenceLoadLauncher with the matching callback in
            // coroutineScope, which is cancelled if this screen leaves composition.
            OnboardingPager(
                onSkip = { coroutineScope.launch(block = PreferenceLoadLauncher(preferences, onSkip)) },
                onFinish = { coroutineScope.launch(block = PreferenceLoadLauncher(preferences, onFinish)) },
            )
        }
    }
}
