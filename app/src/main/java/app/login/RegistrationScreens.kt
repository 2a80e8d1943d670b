/*
 * The registration runs in its own NavHost, with a separate controller, nested in the login flow.
 * Each step screen takes its own view model from Koin and watches a one-shot status on it. When a
 * status arrives, the screen calls a numbered step action (RegistrationStepAction or
 * EmailStepAction) with the shared RegistrationViewModel and the nested controller, which moves
 * the flow on. E-mails travel between steps in the route as a URL-encoded EMAIL_ID and are read
 * back by routeEmail.
 */
package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.calvatro.BaseParentFormViewModel
import app.calvatro.CalvaTroStatus
import app.security.state.IdleStateAction
import app.security.state.SecurityViewModel
import app.ui.screens.BaseViewModel
import app.ui.screens.LoginStatus
import cz.mitalor.app.R
import cz.mitalor.core.ui.domain.model.Dialog
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import login.verification.ConsentState
import login.verification.VerifyRegistrationStateHolder
import org.koin.androidx.compose.koinViewModel

/**
 * The registration: the card check, the parent's consent for a minor, the new user and its
 * activation. A registration begun before goes on at the step it reached.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RegistrationScreen(onBack: () -> Unit, onUserActivated: () -> Unit, registrationData: Pair<String?, String?>) {
    // Taken from the enclosing owner, so one RegistrationViewModel is shared through NavHostRoutes
    // by every step screen.
    val viewModel = koinViewModel<RegistrationViewModel>()
    // The steps navigate on this controller, not on the login one.
    val navController = rememberNavController()
    // the flow's back leaves the registration, its success is the user's activation
    NavHost(
        navController = navController,
        startDestination = "register/verify_registration",
        builder = NavHostRoutes(onBack, onBack, onUserActivated, registrationData, viewModel, navController, onUserActivated),
    )
    // Keyed on Unit, so the handler starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit, RegistrationStepHandler(viewModel, navController, onUserActivated, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * The card check: the holder's name and the card number, filled in when the request brought them.
 * Of the flow's callbacks it needs only [onBack]: the form's outcomes are the registration's steps.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VerifyRegistrationScreen(
    onStepDone: () -> Unit,
    onBack: () -> Unit,
    onSuccess: () -> Unit,
    registrationData: Pair<String?, String?>,
    registration: RegistrationViewModel,
    navController: NavHostController,
) {
    val viewModel = koinViewModel<VerifyRegistrationStateHolder>()
    // filled before the form is first drawn
    remember(viewModel) {
        // A null half of registrationData is skipped: (name, null) fills only the name field.
        registrationData.first?.let(viewModel::onPersonNameTextChanged)
        registrationData.second?.let(viewModel::onBirthNumberTextChanged)
    }
    val consent = viewModel.consentState
    // Restarts when consentState changes, and the consumed value picks the next step.
    LaunchedEffect(consent) {
        when (consent.consume()) {
            // A consent requirement goes to step action 0 and no requirement goes to step action
            // 1; any other value leaves the form as it is.
            ConsentState.ConsentRequired -> RegistrationStepAction(0, registration, navController)()
            ConsentState.ConsentNotRequired -> RegistrationStepAction(1, registration, navController)()
            else -> Unit
        }
    }
    val state = viewModel.screenState
    LoginFormScreen(title = stringResource(R.string.register_verify_title), onBack = onBack) {
        // Both fields are disabled during loading; changes to the card number field go through
        // onBirthNumberTextChanged.
        LoginField(stringResource(R.string.register_person_name), state.personName, viewModel::onPersonNameTextChanged, state.personNameError, !state.isLoading)
        LoginField(stringResource(R.string.register_card_number), state.isicNumber, viewModel::onBirthNumberTextChanged, state.isicNumberError, !state.isLoading)
        // The tap sends the name and number as drawn in this composition.
        LoginButton(stringResource(R.string.register_verify), state.isLoading, { viewModel.onVerifyPersonDataClicked(state.personName, state.isicNumber) })
    }
    // Up to three dialogs can be drawn at once; the invalid card dialog is built here from
    // hideDialogs and a fixed text.
    state.dialog?.let { LoginDialog(it) }
    state.basicDialog?.let { LoginDialog(it) }
    if (state.showInvalidCardDialog) LoginDialog(Dialog(viewModel::hideDialogs, text = R.string.register_invalid_card))
}

/** A minor's registration asks a parent: the parent's name and e-mail. */
@Composable
fun RequestConsentScreen(registration: RegistrationViewModel, navController: NavHostController) {
    // The parent form has its own view model; the registration's view model is used only to move
    // on.
    val viewModel = koinViewModel<BaseParentFormViewModel>()
    val state = viewModel.state
    val status = viewModel.dialogState
    LaunchedEffect(status) {
        // A Finished status hands the parent's e-mail to e-mail step action 0.
        if (status.consume() == CalvaTroStatus.Finished) EmailStepAction(0, registration, navController)(state.parentEmail)
    }
    // Back goes to the previous step of the nested flow.
    LoginFormScreen(title = stringResource(R.string.register_consent_title), onBack = navController::navigateUp) {
        Text(stringResource(R.string.register_consent_text), style = MaterialTheme.typography.body1)
        LoginField(stringResource(R.string.register_parent_name), state.parentName, viewModel::setParentName, state.parentNameError, !state.isLoading)
        LoginField(
            stringResource(R.string.register_parent_email), state.parentEmail, viewModel::setParentEmail, state.parentEmailError,
            !state.isLoading, KeyboardType.Email,
        )
        LoginButton(stringResource(R.string.register_send), state.isLoading, { viewModel.submitParent(state.parentName, state.parentEmail) })
    }
    state.dialog?.let { LoginDialog(it) }
}

/** The parent's code from the consent e-mail; it can be sent again to the e-mail of the route. */
@Composable
fun VerifyConsentScreen(registration: RegistrationViewModel, navController: NavHostController) {
    // Read from the route, not from the view model; this is the address that the send again button
    // uses.
    val email = routeEmail()
    val viewModel = koinViewModel<SecurityViewModel>()
    val status = viewModel.authState
    // The effect body is IdleStateAction, given the view model and step action 2; it restarts
    // whenever authState changes.
    LaunchedEffect(status, IdleStateAction(viewModel, RegistrationStepAction(2, registration, navController), null) as suspend CoroutineScope.() -> Unit)
    val state = viewModel.lockEvent
    LoginFormScreen(title = stringResource(R.string.label_verify), onBack = navController::navigateUp) {
        // The address shown here comes from the view model's state, while send again uses the
        // route's e-mail.
        Text(stringResource(R.string.register_code_sent, state.parentEmail.orEmpty()), style = MaterialTheme.typography.body1)
        LoginField(stringResource(R.string.label_verification_code), state.code, viewModel::showInfoMessage, enabled = !state.isLoading, keyboardType = KeyboardType.Number)
        // The button needs submitEnabled and no request in progress.
        LoginButton(stringResource(R.string.action_verify), state.isLoading, viewModel::resetState, enabled = state.submitEnabled)
        TextButton(onClick = { viewModel.showErrorMessage(email.orEmpty()) }) { Text(stringResource(R.string.register_send_again)) }
    }
    state.dialog?.let { LoginDialog(it) }
}

/** The new user: e-mail, password and the registration's consents, confirmed before sending. */
@Composable
fun CreateUserScreen(registration: RegistrationViewModel, navController: NavHostController) {
    // This BaseViewModel comes from app.ui.screens, not from the package used by the forgotten
    // password screen.
    val viewModel = koinViewModel<BaseViewModel>()
    val state = viewModel.formState
    val status = viewModel.uiState
    LaunchedEffect(status) {
        // Finished passes the entered e-mail to e-mail step action 1; an Error is shown through
        // the view model's showError.
        when (val outcome = status.consume()) {
            LoginStatus.Finished -> EmailStepAction(1, registration, navController)(state.email)
            is LoginStatus.Error -> viewModel.showError(outcome.message)
            else -> Unit
        }
    }
    // Back runs step action 3 instead of a plain navigateUp.
    LoginFormScreen(title = stringResource(R.string.string_7f1303a0), onBack = RegistrationStepAction(3, registration, navController)) {
        Text(stringResource(R.string.string_7f13022f), style = MaterialTheme.typography.body1)
        LoginField(stringResource(R.string.string_7f1303f9), state.email, viewModel::setEmail, state.emailError, keyboardType = KeyboardType.Email)
        LoginField(stringResource(R.string.string_7f1303f1), state.password, viewModel::setPassword, state.passwordError, keyboardType = KeyboardType.Password)
        Text(stringResource(R.string.string_7f130189), style = MaterialTheme.typography.subtitle1)
        ConsentRow(stringResource(R.string.string_7f1303e7), state.consentMandatoryGiven, viewModel::setMandatoryConsent, state.consentMandatoryError)
        // The issuer's mandatory consent row appears only when the state holds that consent, and
        // it shows consentMandatoryIssuerError.
        if (state.consentIssuerMandatory != null) {
            ConsentRow(
                stringResource(R.string.string_7f1303e8), state.consentIssuerMandatoryGiven, viewModel::setIssuerMandatoryConsent,
                state.consentMandatoryIssuerError,
            )
        }
        if (state.consentIssuerMarketing != null) {
            // The marketing row is passed false, so it never shows an error.
            ConsentRow(stringResource(R.string.register_consent_marketing), state.consentIssuerMarketingGiven, viewModel::setMarketingConsent, false)
        }
        // This button only validates; the user is created by submit from the confirm dialog below.
        LoginButton(stringResource(R.string.string_7f1301b3), false, { viewModel.validateCredentials(state.email, state.password) })
    }
    state.dialog?.let { LoginDialog(it) }
    // Shown while showConfirmDialog is set; tapping outside or the back button hides it, and
    // confirm calls submit.
    if (state.showConfirmDialog) {
        AlertDialog(
            onDismissRequest = viewModel::hideDialog,
            text = { Text(stringResource(R.string.register_confirm, state.email)) },
            confirmButton = { TextButton(onClick = viewModel::submit) { Text(stringResource(R.string.string_7f1301b3)) } },
            dismissButton = { TextButton(onClick = viewModel::hideDialog) { Text(stringResource(R.string.login_back)) } },
        )
    }
}

@Composable
private fun ConsentRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, error: Boolean) {
    Column {
        // The whole row is toggleable and the checkbox has no handler of its own, so one tap
        // anywhere on the row flips the value once.
        Row(modifier = Modifier.toggleable(checked, onValueChange = onCheckedChange), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = null)
            Text(text)
        }
        // error only adds the message; the checkbox itself is not styled.
        if (error) Text(stringResource(R.string.register_consent_needed), color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
    }
}

/** The new user activates the account from the e-mail sent to the address of the route. */
@Composable
fun ActivateUserScreen(onUserActivated: () -> Unit) {
    val email = routeEmail()
    // There is no back button; the user can only go on.
    LoginFormScreen(title = stringResource(R.string.register_activate_title), onBack = null) {
        Text(stringResource(R.string.register_activate_text, email.orEmpty()), style = MaterialTheme.typography.body1)
        // Continue calls onUserActivated directly.
        LoginButton(stringResource(R.string.register_continue), false, onUserActivated)
    }
}

/** The e-mail that the step's route carries, URL-encoded, as its EMAIL_ID. */
@Composable
private fun routeEmail(): String? =
    (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getString("EMAIL_ID")?.let { URLDecoder.decode(it, "utf-8") }
