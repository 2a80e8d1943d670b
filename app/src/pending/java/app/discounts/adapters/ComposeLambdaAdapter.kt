/*
 * Wraps a callback fixed at construction as a two-argument function value. Each invoke call
 * selects one target by kind and passes it block, the Composer taken from p1, and a flags value
 * derived from changedFlags. Kinds 1 to 4 instead build a LabelContent lambda and hand it to
 * s0_2.n, unless the p2 check sends them to composer.P(). Every other kind makes a single
 * three-argument call. Because kind never changes after construction, one instance always reaches
 * the same target on every invocation.
 */
package app.discounts.adapters

import L.s0_2
import S.q_2
import S.r_2
import androidx.compose.runtime.internal.composableLambda
import app.changepassword.ScreenComposables
import app.discounts.ui3.DiscountsScreensKt
import app.discounts.ui3.FeedViewUtils
import app.maps.MapDimensions
import app.ui.buttons.ButtonScaffold
import app.ui.compose2.ComposeScreens
import app.ui.labels.LabelContent
import app.ui5.ContactScreenKt
import app.ui5.ThemeMenuKt
import app.util.AppHelpers
import kotlin.jvm.internal.Lambda

// Re-invokes a composable that takes a single callback; kinds 1-4 build a button whose label uses changedFlags
class ComposeLambdaAdapter(
    private val changedFlags: Int,
    private val kind: Int,
    private val block: () -> Any?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Always returns Unit. p2 is read only by kinds 1-4. Kinds above 15, and negative kinds, go to
     * l5.e_2.d.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer in every branch. Any other value makes the cast throw
        // ClassCastException before any target is called.
        when (kind) {
            // The flags passed on always have bit 0x1 set, whatever changedFlags holds.
            0 -> s0.c_2.b(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            1 -> {
                // p2 must be a Number or its cast below throws. The q_2 cast runs only when the
                // masked p2 test already holds, because && short-circuits.
                val composer = p1 as androidx.compose.runtime.Composer
                // The body is skipped when p2 masked with 0xb equals 2 and composer.B() is true.
                // For example, p2 = 6 gives 6 and 11 = 2, so it can skip. p2 = 3 gives 3, so the
                // body always runs.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    // Only this call runs on the skip path. Neither composableLambda nor s0_2.n is
                    // reached, so no LabelContent is created for this pass.
                    composer.P()
                } else {
                    // Each of kinds 1-4 passes its own fixed integer key and LabelContent variant
                    // (0-3). The variant also receives changedFlags.
                    val content = composableLambda(composer, -1446578781, true, LabelContent(changedFlags, 0))
                    // The two trailing integers are the same for kinds 1-4. Only the content built
                    // above differs.
                    s0_2.n(block, null, false, null, null, null, null, null, null, content, composer, 805306368, 510)
                }
            }
            // Kinds 2 to 4 repeat kind 1 exactly, including the p2 skip test and the trailing
            // integers. Only the key and the LabelContent variant change.
            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    val content = composableLambda(composer, -439785890, true, LabelContent(changedFlags, 1))
                    s0_2.n(block, null, false, null, null, null, null, null, null, content, composer, 805306368, 510)
                }
            }
            3 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    val content = composableLambda(composer, 1678368923, true, LabelContent(changedFlags, 2))
                    s0_2.n(block, null, false, null, null, null, null, null, null, content, composer, 805306368, 510)
                }
            }
            4 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as q_2).B()) {
                    composer.P()
                } else {
                    val content = composableLambda(composer, 1925907626, true, LabelContent(changedFlags, 3))
                    s0_2.n(block, null, false, null, null, null, null, null, null, content, composer, 805306368, 510)
                }
            }
            // Kinds 5 to 15 and the else branch share one call shape. For example, changedFlags 4
            // is passed on as 4 or 1 = 5, while 5 stays 5.
            5 -> MapDimensions.Content(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            // Kinds 5 and 6 both reach MapDimensions, Content and Screen respectively, with
            // identical arguments.
            6 -> MapDimensions.Screen(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            7 -> ButtonScaffold.Content(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            // The adapter never calls block itself. It passes block unchanged to whichever target
            // kind selects.
            8 -> AppHelpers.hideSplashScreen(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            9 -> ScreenComposables.Content(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            10 -> ComposeScreens.Content(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            11 -> FeedViewUtils.FavoritesTopBar(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            // Kinds 10 and 12 both reach ComposeScreens, through Content and Screen respectively,
            // with the same arguments.
            12 -> ComposeScreens.Screen(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            13 -> DiscountsScreensKt.RetryContent(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            14 -> ContactScreenKt.ContactScreen(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            15 -> ThemeMenuKt.showThemeMenu(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
            else -> l5.e_2.d(
                block,
                p1 as androidx.compose.runtime.Composer,
                r_2.W(changedFlags or 0x1)
            )
        }
        // Any value a target returns is dropped. Callers cannot tell which branch ran from the
        // result.
        return Unit
    }
}
