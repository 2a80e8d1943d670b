/*
 * Builds the news detail screen as a composable lambda that switches on the load state in
 * NewsDetailScreenState. Idle and InProgress show a centred spinner, and Failed shows a centred
 * error view wired to onRetry. Successful shows a column holding a header image with a gradient,
 * the headline and the body text, plus a collapsing top bar wired to onBack. The same scrollConfig
 * goes to the column's modifier and to that top bar, so both read one config.
 */
package app.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.functions.Callback
import app.swipe.TextItem
import app.theme.Dimens
import app.theme.OverlayColor
import app.theme.appColors
import app.transition.ProviderDetailConfig
import app.ui5.NewsItemImage
import cz.mitalor.core.network.domain.model.AsyncProcess
import helpers.UiHelpers

/**
 * Returns a lambda instead of drawing directly, so the state and callbacks it captures are fixed
 * when this function is called, and a changed state needs a new call before it can be shown.
 */
private fun NewsDetailContentLambda(
    state: NewsDetailScreenState,
    onRetry: Callback,
    scrollConfig: ProviderDetailConfig,
    onBack: Callback,
    imageHeight: Dp
): @Composable () -> Unit =
    {
        Box(Modifier.fillMaxSize()) {
            when (state.loadingState) {
                // Idle also shows the spinner, so nothing blank appears before the first load
                // starts.
                AsyncProcess.Idle, AsyncProcess.InProgress -> CircularProgressIndicator(
                    modifier = Modifier.align(
                        Alignment.Center
                    )
                )
                // Only the error view is shown here, even if an earlier news item is still in
                // state.
                AsyncProcess.Failed -> ErrorState(
                    modifier = Modifier.align(Alignment.Center),
                    onRetry = onRetry
                )
                AsyncProcess.Successful -> {
                    // loadNewsDetail sets news and Successful in one copy, and this non-null
                    // assertion relies on that pairing.
                    val news = state.news!!
                    Column(
                        modifier = Modifier.fillMaxSize()
                            .applyFillModifier(scrollConfig),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Box stacks its children, so the gradient Spacer draws over the image.
                        // With four evenly spaced colours, the 40% overlay fades to transparent by
                        // one third of the height: for an imageHeight of 300dp, that is by 100dp.
                        Box(
                            modifier = Modifier.fillMaxWidth()
                                .height(imageHeight)
                        ) {
                            // The image fills the full box, yet receives half its height, e.g.
                            // 150dp when imageHeight is 300dp.
                            NewsItemImage(
                                news = news,
                                imageHeight = imageHeight / 2,
                                themeFlavour = state.themeFlavour,
                                modifier = Modifier.fillMaxSize()
                            )

                            // Darkening gradient over the top of the image
                            Spacer(
                                modifier = Modifier.fillMaxSize()
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(
                                                OverlayColor.copy(alpha = 0.4f),
                                                Color.Transparent,
                                                Color.Transparent,
                                                Color.Transparent
                                            )
                                        )
                                    )
                            )
                        }

                        Column(
                            modifier = Modifier.padding(Dimens.ContentPadding)
                        ) {
                            Text(
                                text = news.header,
                                color = MaterialTheme.colorScheme.onBackground,
                                style = MaterialTheme.typography.headlineSmall
                            )
                            Spacer(modifier = Modifier.height(Dimens.ItemSpacing))
                            // Null content is shown as an empty string, keeping the spacing below
                            // intact.
                            TextItem(news.content ?: "", Modifier.fillMaxWidth(), appColors().bodyText, 14)
                            Spacer(modifier = Modifier.height(Dimens.ItemSpacing))
                        }
                    }

                    // Placed after the Column inside the Box so it draws on top; its back button
                    // calls onBack.
                    UiHelpers.CollapsingTopBar(scrollConfig, showBackButton = true, onBackClick = onBack)
                }
            }
        }
    }
