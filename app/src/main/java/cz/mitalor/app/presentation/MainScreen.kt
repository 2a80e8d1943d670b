package cz.mitalor.app.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.main.AppContent
import app.main.MainViewModel

/**
 * The activity's root: the themed app content of the activity that owns [viewModel].
 */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    AppContent(1, LocalContext.current as MainActivity).invoke()
}
