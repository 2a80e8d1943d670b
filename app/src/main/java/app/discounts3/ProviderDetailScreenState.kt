/*
 * Immutable snapshot of the provider detail screen; provider and dialog are nullable for when they
 * are absent, and similar providers is always a list.
 */
package app.discounts3

import cz.mitalor.core.network.domain.model.AsyncProcess
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.VisibleDialog

data class ProviderDetailScreenState(
    val loadingState: AsyncProcess,
    val provider: ProviderModel?,
    val visibleDialog: VisibleDialog?,
    val similarProviders: List<ProviderModel>
)
