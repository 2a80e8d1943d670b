package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.view.ContextThemeWrapper
import app.theme.ThemeFlavourMap
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.common.domain.model.ThemeMode
import H8.a_2

/**
 * The app's theme for the given flavour, mode and language: the flavour's style and colours, dark
 * or light by the mode (DEFAULT follows the system), and resources in the language.
 */
@Composable
fun ThemeContent(
    themeFlavour: ThemeFlavour = ThemeFlavour.ISIC,
    themeMode: ThemeMode = ThemeMode.DEFAULT,
    language: String? = null,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val flavourCase = ThemeFlavourMap.themeFlavourCases[themeFlavour.ordinal]
    val themeStyle = when (flavourCase) {
        1 -> 2132017712
        2 -> 2132017713
        3 -> 2132017714
        else -> throw NoWhenBranchMatchedException()
    }
    // Runs with the resolved language and mode before the colours are chosen.
    u4.d_2.X(context, language, themeMode)
    val darkTheme = when (themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        ThemeMode.DEFAULT -> isSystemInDarkTheme()
    }
    // The flavours differ only in their main colour; the last argument tells light from dark. The
    // secondary colour, in which ticked boxes and chosen radio buttons are drawn, is the main one.
    val flavourColor = when (flavourCase) {
        1 -> a_2.C
        2 -> a_2.G
        else -> a_2.K
    }
    val colors = if (darkTheme) {
        Colors(flavourColor, flavourColor, flavourColor, flavourColor, a_2.a, a_2.s, a_2.z, a_2.s, a_2.s, a_2.m, a_2.m, a_2.O, false)
    } else {
        Colors(flavourColor, flavourColor, flavourColor, flavourColor, a_2.O, a_2.l, a_2.z, a_2.O, a_2.O, a_2.r, a_2.r, a_2.O, true)
    }
    // Content below sees the context wrapped with the flavour's style.
    CompositionLocalProvider(LocalContext provides ContextThemeWrapper(context, themeStyle)) {
        MaterialTheme(colors = colors, content = content)
    }
}
