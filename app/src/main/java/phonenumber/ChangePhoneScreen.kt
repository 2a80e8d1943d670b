package phonenumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.compose2.DialogScreen
import org.koin.androidx.compose.koinViewModel

/** Change the phone number of the user's profile; the success dialog leads back. */
@Composable
fun ChangePhoneScreen(navigateBack: () -> Unit) {
    val viewModel = koinViewModel<BaseViewModel>()
    LaunchedEffect(viewModel) { viewModel.loadProfile() }
    DialogScreen(viewModel.state, viewModel::submit, navigateBack, viewModel::retry, viewModel::onPhoneNumberChanged)
}
