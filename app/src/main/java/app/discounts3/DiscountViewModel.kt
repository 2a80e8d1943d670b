/*
 * Declares, without implementing, what a provider or benefit detail screen reads and calls: the
 * provider's screen state, observable holders that Compose and flows watch, and actions for
 * loading, expanding, favourites and opening benefits or links.
 */
package app.discounts3

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.event.Event
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class DiscountViewModel : ViewModel() {

    abstract fun clearErrors()

    /**
     * A StateFlow, so a new collector first receives the current set of ids.
     */
    abstract val terms: StateFlow<Set<Long>>

    abstract fun hideLoading()

    abstract fun reloadSelectedProvider()

    abstract fun setExpanded(index: Int, expanded: Boolean)

    abstract val userType: LoggedUserType

    abstract fun openBenefitWeb(benefitId: Long)

    abstract fun showLoading()

    abstract fun fetchProvider(providerId: Long)

    abstract fun openProviderDetail(providerId: Long)

    abstract fun openDiscountOnline(benefitId: Long)

    abstract fun openBenefit(benefit: BenefitModel)

    abstract suspend fun fetchState(): Boolean

    abstract val providerState: ProviderDetailScreenState

    abstract val discountRepo: Event<*>

    /**
     * A snapshot list: changing an item recomposes whatever read it.
     */
    abstract val prefs: SnapshotStateList<Boolean>

    /** Loads the provider, or the provider of the benefit, that the screen shows. */
    abstract fun load()

    /** The web pages to open. */
    abstract val events: Flow<String>

    abstract fun toggleFavorite()

    /**
     * Unlike toggleFavorite, it names the provider to change.
     */
    abstract fun toggleFavoriteFor(provider: ProviderModel)
}
