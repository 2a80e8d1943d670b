/*
 * Wraps the given column content, modifier and safeArea in a PaddedSection and returns that as a
 * composable lambda.
 */
package app.flows

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filters.PaddedSection

internal fun ModifiedContentLambda(
    modifier: Modifier,
    safeArea: Float,
    action: @Composable ColumnScope.() -> Unit
): @Composable () -> Unit =
    {
        PaddedSection(
            modifier,
            safeArea,
            action
        )
    }
