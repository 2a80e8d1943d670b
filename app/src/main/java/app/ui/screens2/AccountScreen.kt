package app.ui.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import app.account.AccountContent
import app.account.AccountViewModel
import app.ui.browser.rememberBrowserLauncher
import app.ui.common.OnResumeEffect
import app.ui.messages.rememberMessageController
import org.koin.androidx.compose.koinViewModel

@Composable
fun AccountScreen(
    navigateBack: () -> Unit,
    onEditPhoneNumberClick: () -> Unit,
    onEditPasswordClick: () -> Unit,
    onChangeCardClick: () -> Unit,
) {
    val viewModel: AccountViewModel = koinViewModel()
    val messages = rememberMessageController()
    val uriHandler = LocalUriHandler.current
    val browserLauncher = rememberBrowserLauncher()
    BackHandler { navigateBack() }
    // Keyed on Unit, so data loads once each time the screen enters composition. onReturn
    // covers later resumes.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }
    OnResumeEffect(viewModel::onReturn)
    AccountContent(
        viewModel.uiState,
        viewModel::loadData,
        navigateBack,
        { url: String -> uriHandler.openUri(url) },
        { url: String -> browserLauncher.open(url, uriHandler) },
        { message: String -> messages.show(message) },
        onEditPhoneNumberClick,
        onEditPasswordClick,
        onChangeCardClick,
    )
}
