/*
 * Builds the contact form and the pre-sign-in help form from the shared login-form pieces. The
 * contact form reads its fields, errors, loading flag and dialog from the view model's events and
 * its outcome from its state. Edits go to the view model's setters, and the send button hands a
 * ContactFeedback to submitFeedback.
 */
package contact

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.login.LoginButton
import app.login.LoginDialog
import app.login.LoginField
import app.login.LoginFormScreen
import cz.mitalor.app.R
import cz.mitalor.feature.support.domain.model.ContactFeedback
import cz.mitalor.feature.support.domain.model.FeedbackCategory
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel

/**
 * The contact form (the contact mode of app/ui/screens/FormScreenContent): name, e-mail, card
 * number, message and what it is about; a signed in user's details are filled in. The form closes
 * once the confirmation of a sent message is dismissed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContactUsScreen(onBack: () -> Unit) {
    val viewModel = koinViewModel<SupportViewModel>()
    // Keyed by Unit, so the refresh coroutine starts once when the screen enters composition and
    // does not restart on recomposition.
    LaunchedEffect(Unit, SupportRefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    val outcome = viewModel.state
    // Runs again whenever a new outcome arrives; only a consumed Finished closes the form, while
    // Idle leaves it open.
    LaunchedEffect(outcome) {
        if (outcome.consume() == ContactUsStatus.Finished) onBack()
    }
    val state = viewModel.events
    LoginFormScreen(title = stringResource(R.string.string_7f13024d), onBack = onBack) {
        // the view model's setters keep the fields as the contact form's callbacks hand them on
        LoginField(stringResource(R.string.string_7f130401), state.name, viewModel::setPhone, state.nameError, !state.loading)
        // Like the other fields, this one is read-only while a send is loading; it also asks for
        // the e-mail keyboard.
        LoginField(stringResource(R.string.string_7f1303f9), state.email, viewModel::setEmail, state.emailError, !state.loading, KeyboardType.Email)
        LoginField(stringResource(R.string.string_7f13040c), state.cardNumber, viewModel::setMessage, state.cardNumberError, !state.loading)
        LoginField(stringResource(R.string.string_7f130252), state.message, viewModel::setName, state.messageError, !state.loading)
        Text(stringResource(R.string.string_7f13024b), style = MaterialTheme.typography.subtitle1)
        // One row per FeedbackCategory, in declaration order. The whole row is the tap target, and
        // the radio button has no callback of its own, so it only shows the choice.
        FeedbackCategory.entries.forEach { category ->
            Row(
                modifier = Modifier.fillMaxWidth().selectable(state.category == category) { viewModel.setCategory(category) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = state.category == category, onClick = null)
                Text(stringResource(category.stringRes))
            }
        }
        if (state.categoryError) {
            Text(stringResource(R.string.support_feedback_category_needed), color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
        Text(stringResource(R.string.string_7f13024c), style = MaterialTheme.typography.caption)
        LoginButton(stringResource(R.string.string_7f130254), state.loading, {
            // The feedback is built from the state read in this composition, so it carries the
            // values shown when the button was tapped.
            viewModel.submitFeedback(ContactFeedback(email = state.email, name = state.name, message = state.message, cardNumber = state.cardNumber, category = state.category))
        })
    }
    // Drawn after the form, so a confirmation or error dialog appears over it.
    state.dialog?.let { LoginDialog(it) }
}

/** Help before sign in: the way to the contact form. */
@Composable
fun LoginSupportScreen(onBack: () -> Unit, onContactUs: () -> Unit) {
    LoginFormScreen(title = stringResource(R.string.login_init_support), onBack = onBack) {
        // Passes false for the flag that the contact form fills with its loading state.
        LoginButton(stringResource(R.string.login_support_contact), false, onContactUs)
    }
}
