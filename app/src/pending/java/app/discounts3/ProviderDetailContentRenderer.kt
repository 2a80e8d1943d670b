/*
 * Captures the state and callbacks for the provider detail screen at construction and passes each
 * one unchanged to ProviderDetailScreen when invoked inside composition. No value is transformed
 * or checked along the way. The object is a fixed bundle, so showing new state or new callbacks
 * means building a new renderer.
 */
package app.discounts3

import androidx.compose.runtime.Composable
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import x.A0_2

/**
 * Each constructor parameter is forwarded to the ProviderDetailScreen parameter of the same name,
 * so a parameter added there needs a field here and an argument below.
 */
class ProviderDetailContentRenderer(
    private val screenState: ProviderDetailScreenState,
    private val selectedBenefitIds: Set<Long>,
    private val loggedUserType: LoggedUserType,
    private val tabs: List<*>,
    private val callbacks: A0_2,
    private val onImageCarouselClick: (Int, List<*>) -> Unit,
    private val onCategoryClick: (BenefitModel) -> Unit,
    private val onDismissDialog: () -> Unit,
    private val onRetryLoad: () -> Unit,
    private val onSimilarProviderClick: (Long) -> Unit,
    private val onActivateBenefit: () -> Unit,
    private val onFavoriteClick: (Any?) -> Unit,
    private val onSearchBarClick: () -> Unit,
    private val onShareClick: (Any?) -> Unit,
    private val onBackClick: () -> Unit
) {

    // Re-renders the provider detail screen with the captured arguments
    @Composable
    operator fun invoke() {
        // Named arguments keep each field matched to its parameter, since several callbacks share
        // a type such as () -> Unit and positional passing could swap them without a compile
        // error.
        ProviderDetailScreen(
            screenState = screenState,
            selectedBenefitIds = selectedBenefitIds,
            loggedUserType = loggedUserType,
            tabs = tabs,
            callbacks = callbacks,
            onImageCarouselClick = onImageCarouselClick,
            onCategoryClick = onCategoryClick,
            onDismissDialog = onDismissDialog,
            onRetryLoad = onRetryLoad,
            onSimilarProviderClick = onSimilarProviderClick,
            onActivateBenefit = onActivateBenefit,
            onFavoriteClick = onFavoriteClick,
            onSearchBarClick = onSearchBarClick,
            onShareClick = onShareClick,
            onBackClick = onBackClick
        )
    }
}
