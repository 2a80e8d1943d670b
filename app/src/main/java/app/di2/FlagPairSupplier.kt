/*
 * Supplies Koin parameters made of the two stored flags followed by a fixed true, built only when
 * invoke runs.
 */
package app.di2

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class FlagPairSupplier(
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
) : Lambda<ParametersHolder>(0), Function0<ParametersHolder> {

    override fun invoke(): ParametersHolder {
        return parametersOf(firstFlag, secondFlag, true)
    }
}
