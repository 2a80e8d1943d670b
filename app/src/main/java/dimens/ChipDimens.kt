/*
 * Holds a single 8 dp spacing value for chips.
 */
package dimens

import androidx.compose.ui.unit.dp

object ChipDimens {
    val spacing = 8.dp
}
