package systembars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.statusbar.StatusBarMode
import app.ui.helpers.SystemBarsTheme

/** [content] with the status and navigation bars in [color], their icons as [iconStyle] says. */
@Composable
fun SystemBarsSurface(color: Color, iconStyle: StatusBarMode = StatusBarMode.MATCH_THEME, content: @Composable () -> Unit) =
    SystemBarsTheme(color, iconStyle, color, iconStyle, content)
