/*
 * Pairs a string id with a string resource label for one menu entry; @Immutable tells Compose that
 * instances never change.
 */
package cz.mitalor.feature.support.domain.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
internal data class MenuItem(
    val id: String,
    @StringRes val label: Int
)
