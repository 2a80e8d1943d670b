/*
 * Draws the country list from the picker's filtered countries and search state, and shows the
 * picker's dialog over the form.
 */
package country.select

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.login.LoginDialog
import app.login.LoginField
import app.login.LoginFormScreen
import cz.mitalor.app.R

/**
 * Picks the user's country: a search over the countries and one radio row per country; choosing
 * one stores it and goes on with [onSelected].
 */
@Composable
fun CountrySelectScreen(picker: CountryPicker, onBack: () -> Unit, onSelected: () -> Unit) {
    val state = picker.searchScreenState
    LoginFormScreen(title = stringResource(R.string.select_country_title), onBack = onBack) {
        // Each keystroke goes to onSearchQueryChanged, and the list below shows whatever
        // picker.countries holds.
        LoginField(stringResource(R.string.select_country_search), state.searchState.searchValue, picker::onSearchQueryChanged)
        picker.countries.forEach { country ->
            val selected = country.countryGeoId == state.selectedCountry?.countryGeoId
            Row(
                modifier = Modifier.fillMaxWidth().selectable(selected) { picker.selectCountry(country); onSelected() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null)
                Text(country.name)
            }
        }
    }
    state.dialog?.let { LoginDialog(it) }
}
