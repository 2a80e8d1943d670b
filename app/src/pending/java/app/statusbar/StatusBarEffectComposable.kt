package app.statusbar

import S.l_2
import S.r_2
import app.ui.helpers.UiHelpers

class StatusBarEffectComposable(val statusBarColor: Long, val statusBarStyle: SystemBarAppearance, val navigationBarColor: Long, val navigationBarStyle: SystemBarAppearance, val content: (l_2, Int) -> Unit, val changed: Int, val defaults: Int) : Function2<l_2?, Int, Unit> {
    override fun invoke(composer: l_2?, flags: Int) {
        // Ignores the incoming flags and forwards the captured changed value with its lowest bit
        // set.
        UiHelpers.systemBarsTheme(statusBarColor, statusBarStyle, navigationBarColor, navigationBarStyle, content, composer, r_2.W(changed or 1), defaults)
    }
}
