/*
 * Draws one selectable row: a background and padding, an optional radio button, then the title.
 * Colours come from a LabelColors whose Long fields hold packed Compose colour values, turned back
 * with toULong.
 */
package app.compose.bridge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components2.ButtonKind
import app.ui.components2.LabelColors

/**
 * A list row with a radio button before its title; the row's modifier carries the click.
 */
@Composable
fun RadioButtonItem(
    kind: ButtonKind,
    title: String,
    selected: Boolean,
    modifier: Modifier,
    buttonColors: LabelColors,
    contentPadding: PaddingValues,
    enabled: Boolean,
) {
    // The background is applied before the padding, so its colour also fills the padded area. The
    // caller's modifier comes first, so its click covers the whole row.
    Row(
        modifier = modifier.background(Color(buttonColors.backgroundColor.toULong())).padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the RADIO_BUTTON kind gets a radio button; every other kind shows just the title.
        if (kind == ButtonKind.RADIO_BUTTON) {
            // With onClick null the radio button only shows the selection, so taps go to the row's
            // modifier. enabled only changes how it looks.
            RadioButton(
                selected = selected,
                onClick = null,
                enabled = enabled,
                colors = RadioButtonDefaults.colors(selectedColor = Color(buttonColors.chevronColor.toULong())),
            )
        }
        Text(title, color = Color(buttonColors.leadingTextColor.toULong()))
    }
}
