package app.ui.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import app.account.AccountContent
import app.more.OpenWebPageAction
import app.ui.common.OnResumeEffect
import feature.home.ui.IsicViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun AccountScreen(
    navigateBack: () -> Unit,
    onEditPhoneNumberClick: () -> Unit,
    onEditPasswordClick: () -> Unit,
    onChangeCardClick: () -> Unit,
) {
    val viewModel: IsicViewModel = koinViewModel()
    val uriHandler = LocalUriHandler.current
    BackHandler { navigateBack() }
    // Keyed on Unit, so data loads once each time the screen enters composition. refresh covers
    // later resumes.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    OnResumeEffect(viewModel::refresh)
    AccountContent(
        viewModel.state.value,
        viewModel::load,
        navigateBack,
        onEditPhoneNumberClick,
        onEditPasswordClick,
        onChangeCardClick,
        // the web page where the profile is deleted
        OpenWebPageAction(uriHandler, 1),
    )
}
