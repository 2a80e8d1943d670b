package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import cz.mitalor.app.R
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.OnboardingPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pager with its buttons: skip, and next or, on the last page, finish. Back moves to the
 * previous page from any page but the first.
 */
@Composable
internal fun OnboardingBody(
    isLastPage: Boolean,
    pagerState: PagerState,
    onSkip: () -> Unit,
    pages: List<OnboardingPage>,
    isFirstPage: Boolean,
    onFinish: () -> Unit,
    coroutineScope: CoroutineScope,
) {
    Column {
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            OnboardingPageContent(pages[page])
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(Dimens.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isFirstPage) {
                TextButton(onClick = onSkip) { Text(stringResource(R.string.onboarding_skip)) }
            } else {
                TextButton(onClick = { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } }) {
                    Text(stringResource(R.string.onboarding_back))
                }
            }
            if (isLastPage) {
                Button(onClick = onFinish) { Text(stringResource(R.string.onboarding_finish)) }
            } else {
                Button(onClick = { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }) {
                    Text(stringResource(R.string.onboarding_next))
                }
            }
        }
    }
}
