/*
 * Holds one immutable snapshot of the screen: search layout state, the chosen country (null if
 * none), and an optional dialog.
 */
package country.select

import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.ui.domain.model.Dialog
import ui.render.SearchScreenLayoutState

data class CountrySelectScreenState(
    val searchState: SearchScreenLayoutState,
    val selectedCountry: Country?,
    val dialog: Dialog?,
)
