package app.ui.helpers

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.compose.content
import app.statusbar.StatusBarMode
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Colours the status and navigation bars around [content]: a transparent status bar and the
 * theme's background under the navigation bar by default, with icons dark or light as the modes
 * say (MATCH_THEME: dark icons on a light theme).
 */
@Composable
fun SystemBarsTheme(
    statusBarColor: Color = Color.Transparent,
    statusBarMode: StatusBarMode = StatusBarMode.MATCH_THEME,
    navigationBarColor: Color = MaterialTheme.colors.background,
    navigationBarMode: StatusBarMode = StatusBarMode.MATCH_THEME,
    content: @Composable () -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    val isLight = MaterialTheme.colors.isLight
    val isStatusBarContentColorDark = when (statusBarMode) {
        StatusBarMode.ALWAYS_DARK -> true
        StatusBarMode.ALWAYS_LIGHT -> false
        StatusBarMode.MATCH_THEME -> isLight
    }
    val isNavigationBarContentColorDark = when (navigationBarMode) {
        StatusBarMode.ALWAYS_DARK -> true
        StatusBarMode.ALWAYS_LIGHT -> false
        StatusBarMode.MATCH_THEME -> isLight
    }
    SideEffect {
        systemUiController.setStatusBarColor(statusBarColor, isStatusBarContentColorDark)
        systemUiController.setNavigationBarColor(navigationBarColor, isNavigationBarContentColorDark)
    }
    content()
}

/**
 * [SystemBarsTheme] as the compiled screens call it: colours as packed values, and [defaults] bits
 * 1, 2, 4 and 8 marking the arguments left at their defaults.
 */
fun systemBarsTheme(
    statusBarColor: Long,
    statusBarMode: StatusBarMode?,
    navigationBarColor: Long,
    navigationBarMode: StatusBarMode?,
    content: (Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.content {
    val themeNavigationBarColor = MaterialTheme.colors.background
    SystemBarsTheme(
        if (defaults and 1 != 0) Color.Transparent else Color(statusBarColor.toULong()),
        if (defaults and 2 != 0) StatusBarMode.MATCH_THEME else statusBarMode!!,
        if (defaults and 4 != 0) themeNavigationBarColor else Color(navigationBarColor.toULong()),
        if (defaults and 8 != 0) StatusBarMode.MATCH_THEME else navigationBarMode!!,
    ) { content(currentComposer, 0) }
}
