/*
 * Provides three fixed button captions as enum constants. Each constant draws its string resource
 * in upper case as full-width, end-aligned text. Callers pick a constant and call content inside a
 * Row.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.mitalor.app.R
import androidx.compose.ui.text.style.TextAlign

enum class ButtonLabel {
    First {
        @Composable
        override fun RowScope.content() {
            Text(
                text = stringResource(2131952075).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
            )
        }
    },
    Second {
        @Composable
        override fun RowScope.content() {
            Text(
                text = stringResource(R.string.label_verify).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
            )
        }
    },
    Third {
        @Composable
        override fun RowScope.content() {
            Text(
                text = stringResource(R.string.action_verify).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
            )
        }
    },
    ;

    /**
     * Declared as a RowScope extension, so it can only be called from inside a Row's content
     * lambda; fillMaxWidth together with TextAlign.End pushes the text to the row's end.
     */
    @Composable
    abstract fun RowScope.content()

}
