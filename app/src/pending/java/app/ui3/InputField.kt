/*
 * Draws a labelled password-style input for a verification code: a body1 label, a fixed gap, and a
 * PasswordField wired to the caller's value, change callback and error.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.PasswordField
import app.theme.SectionSpacing

@Composable
fun InputField(value: String, onValueChange: (String) -> Unit, error: Int?, onDone: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.label_verification_code),
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(SectionSpacing))

        PasswordField(
            value = value,
            onValueChange = onValueChange,
            label = stringResource(R.string.content_description_clear_input),
            placeholder = "",
            supportingText = error?.let { stringResource(it) },
            onDone = remember(onDone, value) { ClickAction(onDone, value) },
        )
    }
}
