/*
 * Renders the provider discounts screen for the current ProviderState inside a padded column: a
 * header, then a full-size box whose content depends on the state. An error shows a centred retry
 * button that calls loader.load, loading shows a centred spinner, and a loaded provider shows
 * ProviderOverview and ProviderDetail, each on a background-coloured Surface. Build it with the
 * current state and the MutableState flags, then invoke it from a composable; the flags are read
 * here and passed on to the panes.
 */
package app.discounts.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.support.RetryContent
import app.ui.screenPadding
import cz.mitalor.feature.discounts.domain.model.ProviderModel

class DiscountsContent(
    val state: ProviderState,
    val onRetry: () -> Unit,
    val loader: ProviderViewModel,
    val isLoading: MutableState<Boolean>,
    val error: MutableState<Boolean>,
    val isOpen: MutableState<Boolean>,
    val providers: Map<String, ProviderModel>,
    val listState: LazyListState,
) {
    @Composable
    operator fun invoke() {
        Box(Modifier.screenPadding()) {
            Column(Modifier.fillMaxSize()) {
                // Placeholder title until a provider is loaded
                val name = (state as? LoadedState)?.providerModel?.name ?: "Lorem Ipsum"
                // The back action reuses onRetry, and the header's loading flag is true only for
                // LoadingState.
                ProviderHeader(
                    title = name,
                    onBack = onRetry,
                    isLoading = state is LoadingState
                )
                Box(Modifier.fillMaxSize()) {
                    when (state) {
                        ErrorState -> {
                            RetryContent(
                                modifier = Modifier.align(Alignment.Center),
                                onClick = remember(loader) { loader::load }
                            )
                        }

                        LoadingState -> {
                            CircularProgressIndicator(Modifier.align(Alignment.Center))
                        }

                        is LoadedState -> {
                            val providerModel = state.providerModel
                            // The overview is composed only while isLoading holds true.
                            if (isLoading.value) {
                                Surface(color = MaterialTheme.colors.background) {
                                    ProviderOverview(providerModel, error, isOpen)
                                }
                            }
                            // The detail is composed whenever isOpen is false; if both panes show,
                            // the detail is added later to the Box and is drawn over the overview.
                            if (!isOpen.value) {
                                Surface(color = MaterialTheme.colors.background) {
                                    ProviderDetail(providerModel, providers, listState, error, isLoading, isOpen)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
