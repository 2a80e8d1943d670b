/*
 * Wraps a fixed kind number as a zero-argument Koin parameter supplier: invoking an instance
 * returns two booleans, and the three shared instances below give the three pairs a builder
 * definition can receive.
 */
package app.di2

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Supplies the (authenticated, refreshable) pair for the Retrofit.Builder definition. Any kind
 * above 1 yields (true, false).
 */
class BooleanPairSupplier(arity: Int, @JvmField val kind: Int) : Lambda<ParametersHolder>(arity), Function0<ParametersHolder> {

    override fun invoke(): ParametersHolder {
        return when (kind) {
            0 -> parametersOf(true, true)
            1 -> parametersOf(false, false)
            else -> parametersOf(true, false)
        }
    }

    companion object {
        /**
         * Arity 0 matches Function0, since invoke takes no arguments.
         */
        @JvmField val BEARER = BooleanPairSupplier(0, 0)
        @JvmField val BASIC = BooleanPairSupplier(0, 1)
        @JvmField val STATIC_BEARER = BooleanPairSupplier(0, 2)
    }
}
