/*
 * Function object that returns the style's alpha when type is 0, and otherwise the style itself.
 */
package style

internal class StyleProvider(
    private val style: Style,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any =
        when (type) {
            0 -> style.alpha()
            else -> style
        }
}
