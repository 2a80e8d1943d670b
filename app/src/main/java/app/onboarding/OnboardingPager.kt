/*
 * Shows the onboarding pages in a full-screen pager on the theme's background. It works out
 * whether the current page is the first or the last, then passes these flags, the pager state,
 * both callbacks and a scope tied to this composition to ContentPanel, which draws the panel.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.content.ContentPanel
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.OnboardingPage
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.onboardingPages

/**
 * The onboarding pages in a pager; skip leaves at any page, finish on the last one.
 */
@Composable
internal fun OnboardingPager(
    pages: List<OnboardingPage> = onboardingPages,
    onSkip: () -> Unit = {},
    onFinish: () -> Unit = {},
) {
    val pagerState = rememberPagerState { pages.size }
    val isFirstPage = pagerState.currentPage == 0
    // With three pages, currentPage 2 gives 2 == 3 - 1, so the last-page flag is true.
    val isLastPage = pagerState.currentPage == pages.size - 1
    // Coroutines launched from this scope are cancelled when the pager leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        ContentPanel(isLastPage, pagerState, onSkip, pages, isFirstPage, onFinish, coroutineScope)()
    }
}
