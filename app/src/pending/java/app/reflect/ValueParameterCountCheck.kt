/*
 * Provides two singleton checks on a FunctionDescriptor's value-parameter count, each with a
 * readable description. The sealed parent limits the variants to these two.
 */
package app.reflect

import id.FunctionDescriptor

internal sealed class ValueParameterCountCheck(
    override val description: String,
) : FunctionCheck {

    object NO_VALUE_PARAMETERS : ValueParameterCountCheck("must have no value parameters") {
        override fun check(functionDescriptor: FunctionDescriptor): Boolean {
            return functionDescriptor.valueParameters.isEmpty()
        }
    }

    object SINGLE_VALUE_PARAMETER : ValueParameterCountCheck("must have a single value parameter") {
        override fun check(functionDescriptor: FunctionDescriptor): Boolean {
            // A function with two value parameters fails both checks.
            return functionDescriptor.valueParameters.size == 1
        }
    }
}
