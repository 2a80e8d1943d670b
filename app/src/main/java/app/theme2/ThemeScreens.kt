/*
 * Three settings lists built the same way. Each walks every value of its enum or list and draws a
 * ThemeRow, which is selected when that value equals the current one read from the view model or
 * the PreferencesStore. A tap hands the value to the matching setter. The current value is read
 * during composition, so a setter that updates that state redraws the list with the new selection.
 * All three use LoginFormScreen for the title and the back action.
 */
package app.theme2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.login.LoginFormScreen
import app.preferences.PreferencesStore
import cz.mitalor.core.common.domain.model.Language
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.common.domain.model.ThemeMode
import cz.mitalor.feature.more.R

/** The dark mode list: one radio row per mode, the chosen one selected. */
@Composable
fun ThemeModeScreen(viewModel: ThemeModeViewModel, onBack: () -> Unit) {
    LoginFormScreen(title = stringResource(2131952239), onBack = onBack) {
        // entries keeps the enum's declaration order, so the rows appear in that order. A new
        // ThemeMode value needs a branch in the when below, because that when is an expression and
        // must cover every value.
        ThemeMode.entries.forEach { mode ->
            val label = when (mode) {
                ThemeMode.LIGHT -> 2131952074
                ThemeMode.DARK -> 2131952076
                ThemeMode.DEFAULT -> 2131952093
            }
            ThemeRow(stringResource(label), mode == viewModel.currentState().value) { viewModel.setMode(mode) }
        }
    }
}

/** The theme flavour list: one radio row per flavour, the chosen one selected. */
@Composable
fun ThemeFlavourScreen(viewModel: ThemeFlavourViewModel, onBack: () -> Unit) {
    // The title is fixed text rather than a resource, and each row shows the enum's name as it is,
    // so nothing in this list is translated.
    LoginFormScreen(title = "Theme Flavour [DEBUG]", onBack = onBack) {
        ThemeFlavour.entries.forEach { flavour ->
            ThemeRow(flavour.name, flavour == viewModel.currentState().value) { viewModel.setFlavour(flavour) }
        }
    }
}

/** The language list: one radio row per language the app offers, the chosen one selected. */
@Composable
internal fun LanguageScreen(store: PreferencesStore, onBack: () -> Unit) {
    LoginFormScreen(title = stringResource(R.string.other_menu_item_language), onBack = onBack) {
        // A row is selected by comparing the language's key with the stored language, and a tap
        // saves the key rather than the Language object. The row's label is the Language's name.
        Language.supportedLanguages.forEach { language ->
            ThemeRow(language.name, language.key == store.language.value) { store.saveLanguage(language.key) }
        }
    }
}

/**
 * The whole row is selectable and takes the click, so the radio button has a null onClick and only
 * shows the state. selectable also reports the row's selection to accessibility services.
 */
@Composable
private fun ThemeRow(label: String, selected: Boolean, onSelect: () -> Unit) {
    Row(Modifier.fillMaxWidth().selectable(selected, onClick = onSelect), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null)
        Text(label)
    }
}
