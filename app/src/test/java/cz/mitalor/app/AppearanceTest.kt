package cz.mitalor.app

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.preferences.PreferencesStore
import cz.mitalor.core.common.domain.model.Country
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import cz.mitalor.app.StartHelper.click
import cz.mitalor.app.StartHelper.clickThrough
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chosen dark mode and language are those the screens are drawn in; More's dark mode list switches it. */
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

    /** In the filters' light colours, a ticked card type and the chosen sorting stand out from the surface they are drawn on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h1000dp") // the sortings below the filters, without scrolling
    fun aTickedFilterAndTheChosenSortingAreSeen() {
        StartHelper.signIn("anna@example.com", "Secret123")
        GlobalContext.get().get<PreferencesStore>().saveCountry(Country(203, "Czechia"))
        val activity = StartHelper.start().get()
        StartHelper.settled(activity)
        StartHelper.click(activity, "Discounts")
        StartHelper.waitFor(activity) { "Cafe Lumen" in it }
        StartHelper.settled(activity)
        // the filters' texts are hidden strings, shown under their own names: the card types ITIC and
        // IYTC (the user's ISIC is ticked at first), the sortings recommended (chosen at first) and newest
        clickThrough(activity, "Filters", "string_7f1301df")
        StartHelper.settled(activity)
        click(activity, "string_7f1301df")
        StartHelper.settled(activity)
        val view = activity.window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // the pixels of a row's control (right of its text) whose colour is clearly not the surface's
        fun marked(label: String): Int {
            val text = StartHelper.node(activity, label)
            val row = text.parent!!.boundsInWindow
            val pixels = (text.boundsInWindow.right.toInt() until row.right.toInt()).flatMap { x ->
                (row.top.toInt() until row.bottom.toInt()).map { y -> screen.getPixel(x, y) }
            }
            val surface = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
            return pixels.count { p ->
                listOf(Color::red, Color::green, Color::blue).maxOf { Math.abs(it(p) - it(surface)) } > 40
            }
        }
        val ticked = marked("string_7f1301df")
        val chosen = marked("string_7f1302f9")
        assertTrue("ticked $ticked, unticked ${marked("string_7f1301e5")}", ticked > marked("string_7f1301e5"))
        assertTrue("chosen $chosen, not chosen ${marked("string_7f130360")}", chosen > marked("string_7f130360"))
    }
}
