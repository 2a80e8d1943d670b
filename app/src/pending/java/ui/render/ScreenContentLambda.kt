/*
 * Three shared composable icon slots, chosen by variant. Variant 0 draws the default icon. Variant
 * 1 draws the accent icon tinted with the theme's icon tint. Any other variant draws the accent
 * icon through a rotate modifier at 0 degrees.
 */
package ui.render

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ScreenContentLambda(arity: Int, private val variant: Int) :
    Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Each branch skips only when the changed flags masked with 0xb equal 2 and the
            // composer reports skipping. Otherwise it emits its icon.
            0 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Icon(defaultIconVector(), null, null, 0L, composer, 48, 12)
            }

            1 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Icon(accentIconVector(), null, null, themeColors(composer).iconTint, composer, 48, 4)
            }

            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Icon(accentIconVector(), null, rotate(Modifier, 0.0f), 0L, composer, 432, 8)
            }
        }
    }

    /**
     * Instances are built with arity 2 to match Function2 of composer and flags.
     */
    companion object {
        @JvmField
        val DEFAULT_ICON = ScreenContentLambda(2, 0)

        @JvmField
        val TINTED_ICON = ScreenContentLambda(2, 1)

        @JvmField
        val ROTATED_ICON = ScreenContentLambda(2, 2)
    }
}
