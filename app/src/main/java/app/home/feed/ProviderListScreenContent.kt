/*
 * Stores everything a provider list needs so it can be passed as a composable with no arguments,
 * wherever a plain content slot is expected. Invoking it draws the list from the stored title,
 * providers, favorite ids, callbacks, user type, header switch and trailing content.
 */
package app.home.feed

import androidx.compose.runtime.Composable
import components.ProviderList
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent

internal class ProviderListScreenContent(
    val title: String,
    val providers: List<ProviderModel>,
    val favoriteIds: Set<Long>,
    val onEvent: (HomeScreenEvent) -> Unit,
    val onRetry: () -> Unit,
    val userType: LoggedUserType,
    val showHeader: Boolean,
    val trailingContent: @Composable () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProviderList(
            title = title,
            providers = providers,
            favoriteIds = favoriteIds,
            onEvent = onEvent,
            onRetry = onRetry,
            userType = userType,
            showHeader = showHeader,
            trailingContent = trailingContent,
        )
    }
}
