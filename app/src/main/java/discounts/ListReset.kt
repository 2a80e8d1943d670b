/*
 * A Destination payload that resets the provider list with a display option, a sorting, and
 * whether the location filter applies.
 */
package discounts

import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSorting

data class ListReset(
    val displayOption: ProviderDisplayOption,
    val sorting: ProviderSorting,
    val useLocationFilter: Boolean
) : Destination()
