/*
 * Draws the body of the change-phone screen according to the kind of ViewState. A Loaded state
 * shows the number field, its error and a save button. ChangePhoneState and IdleState show
 * LoadingErrorContent, and any other state shows a spinner. Typing only goes out through onInput
 * while the field shows what the state holds, so the state must be updated for typed characters to
 * appear.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.more.BackTopBar
import app.theme.Dimens
import cz.mitalor.app.R
import phonenumber.ChangePhoneState
import phonenumber.Loaded
import phonenumber.ViewState
import y2.LoadingErrorContent

/** The change-phone screen's top bar: its title and the way back. */
@Composable
fun DialogScreenTopBar(onBack: () -> Unit) = BackTopBar(stringResource(R.string.change_phone_title), onBack)

/**
 * The change-phone form: the number, its error and a button that sends it ([onSubmit]); a number
 * that failed to be sent or a profile that failed to load can be tried again ([onRetry]).
 */
@Composable
fun DialogScreenContent(padding: PaddingValues, screenState: ViewState, onSubmit: () -> Unit, onRetry: () -> Unit, onInput: (String) -> Unit) {
    // The scaffold's padding is applied first, so the content starts below the top bar and stays
    // in the top centre.
    Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // The branches are checked in this order, and IdleState is matched by equality as an
        // object. Any state that no branch matches gets the spinner.
        when (screenState) {
            is Loaded -> Column(
                modifier = Modifier.fillMaxWidth().padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            ) {
                // A null number shows as an empty field, and the field is marked as an error
                // whenever phoneNumberError is set. The phone keyboard type makes the keyboard
                // offer digits.
                OutlinedTextField(
                    value = screenState.currentPhoneNumber.orEmpty(),
                    onValueChange = onInput,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.phone_number)) },
                    isError = screenState.phoneNumberError != null,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                // The error is a string resource id, shown below the field in the theme's error
                // colour only while it is set.
                screenState.phoneNumberError?.let { Text(stringResource(it), color = androidx.compose.material.MaterialTheme.colors.error) }
                // Saving is enabled only when hasChanged is true, so an unchanged number cannot be
                // sent.
                Button(onClick = onSubmit, enabled = screenState.hasChanged, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.save)) }
            }
            is ChangePhoneState -> LoadingErrorContent(onSubmit)
            // This branch retries through onRetry, while the ChangePhoneState branch above retries
            // through onSubmit and so sends the number again.
            phonenumber.IdleState -> LoadingErrorContent(onRetry)
            else -> CircularProgressIndicator(Modifier.padding(Dimens.screenPadding))
        }
    }
}
