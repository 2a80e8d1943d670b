/*
 * A shared zero-argument lambda, Instance, whose invoke returns defaultColors().
 */
package app.theme

import kotlin.jvm.internal.Lambda

class ThemeDefaults(arity: Int)
    :
Lambda<Any>(arity),
Function0<Any> {

    companion object {
        val Instance = ThemeDefaults(0)
    }

    override fun invoke() = defaultColors()
}
