/*
 * Restart lambda that calls UiHelpers.systemBarsTheme again with the captured arguments. It passes
 * changed or 1 through r_2.W; for example, 4 becomes 5.
 */
package app.statusbar

import androidx.compose.runtime.Composer
import S.r_2
import app.ui.helpers.UiHelpers

class StatusBarEffectComposable(val statusBarColor: Long, val statusBarStyle: SystemBarAppearance, val navigationBarColor: Long, val navigationBarStyle: SystemBarAppearance, val content: (Composer, Int) -> Unit, val changed: Int, val defaults: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        UiHelpers.systemBarsTheme(statusBarColor, statusBarStyle, navigationBarColor, navigationBarStyle, content, composer, r_2.W(changed or 1), defaults)
    }
}
