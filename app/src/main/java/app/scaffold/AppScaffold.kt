package app.scaffold

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.statusbar.StatusBarMode
import app.ui.helpers.SystemBarsTheme

/** A screen on the theme's background, its status bar icons as [statusBarMode] says. */
@Composable
fun AppScaffold(statusBarMode: StatusBarMode = StatusBarMode.MATCH_THEME, content: @Composable () -> Unit) {
    SystemBarsTheme(statusBarMode = statusBarMode) {
        Surface(Modifier.fillMaxSize(), content = content)
    }
}
