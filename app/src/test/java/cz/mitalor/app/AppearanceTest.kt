package cz.mitalor.app

import android.content.Context
import android.content.res.Configuration
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A37: the chosen dark mode and language are those the screens are drawn in. */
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
}
