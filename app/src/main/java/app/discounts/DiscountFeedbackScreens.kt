/*
 * Holds two forms that send feedback from the discounts tab, one about an existing provider and
 * one suggesting a new discount. Both share a top bar whose back button is driven by
 * RefreshReference. The provider form keeps all its state in a FeedbackViewModel, keyed by the
 * route's ID_KEY, and starts that model's load once. It then draws whatever state the model
 * exposes. The suggestion form keeps its three fields and its outcome in local remembered state.
 * On submit it fetches the user's card profile and sends only when one is found.
 */
package app.discounts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.api.AnalyticsSink
import app.card.GetIsicCardUseCase
import app.feedback.FeedbackSender
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.presentation.screen.feedback.model.FeedbackOption
import cz.mitalor.feature.discounts.presentation.screen.feedback.model.getLabel
import discounts.RefreshReference
import feedback.FeedbackForm
import feedback.FeedbackLoadAction
import feedback.FeedbackSent
import feedback.FeedbackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Back icon plus the title resource that each form passes in.
 */
@Composable
private fun FeedbackTopBar(title: Int, navController: NavHostController) {
    Column {
        IconButton(RefreshReference(navController)) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.discount_close)) }
        Text(stringResource(title), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h6)
    }
}

/** Feedback on the provider that the route's ID_KEY names: what is wrong, and a note. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DiscountFeedbackScreen(navController: NavHostController) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val id = entry.arguments?.getLong("ID_KEY") ?: throw IllegalArgumentException("Invalid ID")
    val viewModel = koinViewModel<FeedbackViewModel>(parameters = { parametersOf(id) })
    // FeedbackLoadAction is called as a suspend block and runs once for each view model instance;
    // it runs again only if the view model changes.
    LaunchedEffect(viewModel) { (FeedbackLoadAction(viewModel, null) as suspend CoroutineScope.() -> Unit)() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        FeedbackTopBar(R.string.discounts_feedback_title, navController)
        // Any state other than FeedbackSent or FeedbackForm, such as loading, shows only a
        // spinner.
        when (val state = viewModel.state) {
            FeedbackSent -> Text(stringResource(R.string.discounts_feedback_sent), Modifier.padding(16.dp))
            is FeedbackForm -> {
                val form = state.uiState
                Text(form.providerName, Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.subtitle1)
                // One row per FeedbackOption entry, in declaration order; a row counts as selected
                // when it equals form.selectedOption.
                FeedbackOption.entries.forEach { option ->
                    Row(option, form.selectedOption == option) { viewModel.selectOption(option) }
                }
                // Shown when the model flags that no option was chosen; the model decides when
                // this happens.
                if (form.selectedOptionError) Text(stringResource(R.string.discounts_feedback_option_needed), Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.error)
                OutlinedTextField(
                    form.message,
                    viewModel::updateComment,
                    Modifier.fillMaxWidth().padding(16.dp),
                    label = { Text(stringResource(R.string.discounts_feedback_note)) },
                    isError = form.messageError != null,
                )
                // messageError is a string resource id, and the same value also turns the field's
                // error outline on.
                form.messageError?.let { Text(stringResource(it), Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.error) }
                // The failed flag keeps the form filled in, so the user can send it again.
                if (state.failed) Text(stringResource(R.string.discounts_feedback_failed), Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.error)
                Button(viewModel::submit, Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.discounts_feedback_send)) }
            }
            else -> CircularProgressIndicator(Modifier.padding(16.dp))
        }
    }
}

/**
 * This private Row shadows Compose's Row inside this file, which is why its body calls the layout
 * by its full name.
 */
@Composable
private fun Row(option: FeedbackOption, selected: Boolean, onSelect: () -> Unit) {
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth().selectable(selected, onClick = onSelect).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button has no click handler of its own; the selectable modifier makes the
        // whole row the touch target.
        RadioButton(selected, null)
        Text(stringResource(option.getLabel()))
    }
}

/** Suggests a new discount: the place or shop, what it could offer, and a note; sent with the user's card. */
@Composable
fun SuggestDiscountScreen(navController: NavHostController) {
    val context = LocalContext.current
    val sink = koinInject<AnalyticsSink>()
    val profiles = koinInject<GetIsicCardUseCase>()
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val body = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    // null while the form is open, then true when sent and false when sending failed
    val sent = remember { mutableStateOf<Boolean?>(null) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        FeedbackTopBar(R.string.discounts_suggest_title, navController)
        if (sent.value == true) {
            Text(stringResource(R.string.discounts_feedback_sent), Modifier.padding(16.dp))
            // Leaves the Column early so the fields and the button are not drawn.
            return@Column
        }
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth().padding(16.dp, 4.dp), label = { Text(stringResource(R.string.discounts_suggest_name)) })
        OutlinedTextField(body.value, { body.value = it }, Modifier.fillMaxWidth().padding(16.dp, 4.dp), label = { Text(stringResource(R.string.discounts_suggest_body)) })
        OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth().padding(16.dp, 4.dp), label = { Text(stringResource(R.string.discounts_feedback_note)) })
        // Shown after a failed attempt while the fields keep what the user typed.
        if (sent.value == false) Text(stringResource(R.string.discounts_feedback_failed), Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.error)
        Button(
            {
                scope.launch {
                    // A result that is not Success, or a Success that holds null, leaves the
                    // profile null. The && then skips sending and stores false.
                    val profile = (profiles.getIsicProfile() as? Result.Success<IsicProfile?>)?.data
                    // runCatching turns any exception thrown by send() into false, so the failure
                    // message appears instead of a crash.
                    sent.value = profile != null && runCatching {
                        FeedbackSender(context, sink, profile, name.value, body.value, note.value).send()
                    }.isSuccess
                }
            },
            Modifier.fillMaxWidth().padding(16.dp),
            enabled = name.value.isNotBlank() && body.value.isNotBlank(),
        ) { Text(stringResource(R.string.discounts_feedback_send)) }
    }
}
