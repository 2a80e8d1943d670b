package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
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
    val shown by preferences.onboardingShown.collectAsState(initial = null)
    val coroutineScope = rememberCoroutineScope()
    when (shown) {
        null -> Unit
        true -> LaunchedEffect(Unit) { onShownBefore() }
        false -> {
            LaunchedEffect(Unit) { hideSplashScreen() }
            OnboardingPager(
                onSkip = { coroutineScope.launch { preferences.setOnboardingShown(); onSkip() } },
                onFinish = { coroutineScope.launch { preferences.setOnboardingShown(); onFinish() } },
            )
        }
    }
}
