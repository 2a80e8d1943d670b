/*
 * Resolves the view model through Koin, starts the card info load, and renders according to the
 * subtype of state. Loaded shows the number field, its error, the save button and any dialogs.
 * ErrorState shows LoadingErrorContent wired to submitCard. Any other state shows a spinner. The
 * renewal link sits under whichever branch applies, whenever the state carries a URL.
 */
package changecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import app.more.BackTopBar
import app.theme.Dimens
import app.ui.compose2.ShowDialog
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.core.ui.domain.model.copy
import cz.mitalor.feature.more.R
import org.koin.androidx.compose.koinViewModel
import y2.LoadingErrorContent

/**
 * Change or add the card number; a card that the service doesn't know is refused. The link to
 * renew or buy a card opens the address that the service gives for the user's card.
 */
@Composable
fun ChangeCardScreen(navigateBack: () -> Unit) {
    val viewModel = koinViewModel<BaseViewModel>()
    // Keyed on the view model, so the load runs once per instance and again only if another
    // instance comes back.
    LaunchedEffect(viewModel) { viewModel.loadCardInfo() }
    val uriHandler = LocalUriHandler.current
    val state = viewModel.state
    // Loaded, Loading and ErrorState each carry their own renewalUrl, so the URL is taken from
    // whichever one is current. Any other state gives null, which hides the link.
    val renewalUrl = when (state) {
        is Loaded -> state.renewalUrl
        is Loading -> state.renewalUrl
        is ErrorState -> state.renewalUrl
        else -> null
    }
    // The Scaffold's inner padding keeps the content below the top bar.
    Scaffold(topBar = { BackTopBar(stringResource(R.string.change_card_title), navigateBack) }) { padding ->
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when (state) {
                    is Loaded -> {
                        // The success dialog's dismiss is replaced with navigateBack, so closing
                        // it leaves the screen.
                        state.successDialog?.let { ShowDialog(it.copy(onDismissRequest = navigateBack)) }
                        if (state.invalidCardResponse) {
                            // Dismissing this dialog calls clearErrors. The dialog is shown for as
                            // long as invalidCardResponse stays true.
                            ShowDialog(Dialog(viewModel::clearErrors, R.string.card_invalid_title, R.string.card_invalid_text))
                        }
                        // The field is controlled: each edit goes to onCardNumberChanged, and the
                        // text shown comes back from state.cardNumber, so it changes only when the
                        // view model updates state.
                        OutlinedTextField(
                            value = state.cardNumber,
                            onValueChange = viewModel::onCardNumberChanged,
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text(stringResource(R.string.card_number)) },
                            isError = state.cardNumberError != null,
                            singleLine = true,
                        )
                        // cardNumberError is a string resource id; null shows no text.
                        state.cardNumberError?.let { Text(stringResource(it), color = MaterialTheme.colors.error) }
                        Button(onClick = viewModel::submitCard, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.save)) }
                    }
                    is ErrorState -> LoadingErrorContent(viewModel::submitCard)
                    else -> CircularProgressIndicator()
                }
                // Placed outside the when, so the link shows in the loading, error and loaded
                // states alike.
                renewalUrl?.let { url ->
                    TextButton(onClick = { uriHandler.openUri(url) }) { Text(stringResource(R.string.renew_or_buy_card)) }
                }
            }
        }
    }
}
