package cz.mitalor.app

import android.content.Context
import android.content.res.Configuration
import org.robolectric.RuntimeEnvironment
import cz.mitalor.app.StartHelper.click
import cz.mitalor.app.StartHelper.clickThrough
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A37: the chosen dark mode and language are those the screens are drawn in; More's dark mode list switches it. */
@RunWith(RobolectricTestRunner::class)
class AppearanceTest : AppTest() {
    @Test
    fun theChosenDarkModeAndLanguageAreApplied() {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
            .edit().putString("theme_mode", "dark").putString("language", "de").commit()
        val activity = StartHelper.startSignedIn()
        StartHelper.waitFor(activity) { "More" in it }
        val configuration = activity.resources.configuration
        assertEquals(Configuration.UI_MODE_NIGHT_YES, configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals("de", configuration.locales[0].language)
    }

    @Test
    fun darkModeChosenInTheMoreMenuDrawsTheAppDarkAndIsStored() {
        val activity = StartHelper.startSignedIn()
        StartHelper.waitFor(activity) { it.count { t -> t == "Home" } == 2 }
        clickThrough(activity, "More", "Dark mode")
        // string_7f1301cc: the dark row's placeholder label
        clickThrough(activity, "Dark mode", "string_7f1301cc")
        click(activity, "string_7f1301cc")
        StartHelper.waitFor(activity) {
            activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
        assertEquals("dark", stored.getString("theme_mode", null))
    }
}
