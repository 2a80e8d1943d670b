/*
 * Lays out one checkable row in which the title takes the width left beside the optional icon, so
 * the box sits at the row's end.
 */
package checkbox

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens
import selection.SelectionControl

/** A list item that can be checked: [icon], [title], and the [control] showing [checked]; [modifier] takes the tap. */
@Composable
fun CheckboxListItem(
    control: SelectionControl,
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
) {
    Row(modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.paddingS), verticalAlignment = Alignment.CenterVertically) {
        icon?.invoke()
        Text(title, Modifier.weight(1f).padding(horizontal = Dimens.paddingS))
        when (control) {
            // The checkbox gets no change callback, so it only shows the checked state and the tap
            // is left to the modifier the caller passes; enabled only changes how it looks.
            SelectionControl.CHECKBOX -> Checkbox(checked, null, enabled = enabled)
        }
    }
}
