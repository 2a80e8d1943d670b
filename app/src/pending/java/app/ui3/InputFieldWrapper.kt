/*
 * Draws the same labelled verification-code input as InputField, but with an EmailField. The label
 * is dimmed to medium content alpha, and the keyboard is the email type without autocorrect. A
 * clear action feeds an empty string through the caller's change callback.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.components.EmailField
import app.theme.SectionSpacing

@Composable
fun InputFieldWrapper(error: Int?, value: String, onValueChange: (String) -> Unit, onDone: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The provider scopes medium alpha to this label only; the field below uses the
        // surrounding alpha.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Text(text = stringResource(R.string.label_verification_code))
        }
        Spacer(modifier = Modifier.height(SectionSpacing))

        EmailField(
            value = value,
            onValueChange = remember(onValueChange) { { text: String -> onValueChange(text) } },
            // the clear button empties the input
            onClear = remember(onValueChange) { { onValueChange("") } },
            label = stringResource(R.string.content_description_clear_input),
            placeholder = "",
            supportingText = error?.let { stringResource(it) },
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email),
            onDone = remember(onDone, value) { ClickAction(onDone, value) },
        )
    }
}
