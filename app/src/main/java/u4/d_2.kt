package u4

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import cz.mitalor.core.common.domain.model.ThemeMode
import java.util.Locale

object d_2 {
    /**
     * Applies the chosen [language] (null keeps the current one) and the night mode of [mode]
     * (DEFAULT follows the system) to the context's resources, so resources are read in them.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun X(context: Context, language: String?, mode: ThemeMode?) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        if (language != null) {
            configuration.setLocale(Locale(language))
        }
        val night = when (mode) {
            ThemeMode.DARK -> Configuration.UI_MODE_NIGHT_YES
            ThemeMode.LIGHT -> Configuration.UI_MODE_NIGHT_NO
            else -> Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        }
        configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or night
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
