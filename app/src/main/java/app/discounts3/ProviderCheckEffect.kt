/*
 * Reacts to the view model's one-shot URL-load event. The loading flag becomes true only for a
 * LOADING payload. A loaded or failed URL state shows its dynamic or original address in a long
 * snackbar.
 */
package app.discounts3

import androidx.compose.runtime.MutableState
import androidx.compose.material.SnackbarHostState as SnackbarState
import app.extensions.showLongText

suspend fun ProviderCheckEffect(
    viewModel: DiscountViewModel,
    loadingState: MutableState<Boolean>,
    snackbarState: SnackbarState
) {
    // The flag is cleared first, so it stays true only while the consumed payload is LOADING.
    loadingState.value = false
    viewModel.discountRepo.consume()?.let { url ->
        when (url) {
            ObservableSentinel.IDLE -> Unit
            ObservableSentinel.LOADING -> loadingState.value = true
            is LoadedUrlState -> snackbarState.showLongText(url.dynamicUrl)
            is FailedUrlState -> snackbarState.showLongText(url.originalUrl)
        }
    }
}
