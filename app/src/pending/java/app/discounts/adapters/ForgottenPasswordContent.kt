/*
 * Draws the forgotten-password screen purely from a ForgottenPasswordScreenState and reports user
 * actions through callbacks, keeping no state of its own beyond the scroll position. A back button
 * is layered over a centred, vertically scrolling column holding the decoration, image,
 * description, email field and submit button. Typed text goes out through onEmailChange and comes
 * back in state.email, so the field shows only what the caller stores. Loading and error display
 * come from the state, while whether the button accepts taps is decided by the separate
 * inputLocked flag.
 */
package app.discounts.adapters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import app.buttons.PrimaryButton
import app.header.TopDecoration
import app.icons.ArrowBackIcon
import app.theme.Dimens
import app.theme.InsetSizes
import app.theme.appColors
import app.ui5.AppIconButton
import app.ui5.AppImage
import app.ui5.UiComponents

/**
 * The back button gets zIndex 1 and the column zIndex 0, so where scrolled content passes under
 * the top-left corner the button is still drawn on top and receives taps; both apply
 * systemBarsPadding after their own padding, keeping them clear of the system bars.
 */
@Composable
private fun ForgottenPasswordContent(
    onBack: () -> Unit,
    state: ForgottenPasswordScreenState,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
    inputLocked: Boolean,
) {
    // Screen root
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        //::block:: backButton
        AppIconButton(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(Dimens.backButtonPadding)
                .systemBarsPadding()
                .zIndex(1f),
            icon = ArrowBackIcon,
        )
        //::block:: content
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = InsetSizes.horizontalInset)
                .systemBarsPadding()
                .verticalScroll(rememberScrollState())
                .zIndex(0f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(InsetSizes.horizontalInset))
            TopDecoration()
            AppImage(painter = painterResource(2131165459))
            Spacer(Modifier.height(InsetSizes.logoBottom))
            Text(
                text = stringResource(2131952550),
                color = appColors().textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
            // In the email field below, emailError is a string resource id resolved only when
            // non-null, so a null error shows no message; clearing the field sends an empty string
            // through onEmailChange, the same path as typing.
            Spacer(Modifier.height(InsetSizes.descriptionBottom))
            //::block:: emailField
            UiComponents.SearchField(
                value = state.email,
                label = stringResource(2131952633),
                placeholder = stringResource(2131952062),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                errorState = state.emailError?.let { stringResource(it) },
                onValueChange = { onEmailChange(it) },
                onClear = { onEmailChange("") },
                onSubmit = onSubmit,
            )
            // The field is given the same onSubmit as this button, alongside its Done IME action,
            // so submitting from the keyboard and tapping both lead to one callback.
            Spacer(Modifier.height(InsetSizes.horizontalInset))
            PrimaryButton(
                onClick = onSubmit,
                text = stringResource(2131952212),
                modifier = Modifier.fillMaxWidth(),
                isLoading = state.isLoading,
                // The submit button stays disabled while input is locked
                enabled = !inputLocked,
            )
            Spacer(Modifier.height(InsetSizes.horizontalInset))
        }
    }
}
