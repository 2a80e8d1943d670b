/*
 * Empty composable column content that draws nothing when invoked in a ColumnScope.
 */
package app.flows

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val ProfileHeaderLambda: @Composable ColumnScope.() -> Unit = {
}
