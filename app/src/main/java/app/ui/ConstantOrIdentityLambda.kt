package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Small one-argument lambda whose behaviour is selected by [kind]:
 *   0 and 1: ignore the `Int` argument and return the captured [value].
 *   otherwise: test the argument for equality with the captured [value].
 */
class ConstantOrIdentityLambda(
    val kind: Int,
    val value: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as Number).toInt()
                value
            }
            1 -> {
                (p1 as Number).toInt()
                value
            }
            else -> p1 == value
        }
    }
}
