/*
 * Acts as a validator error callback. It stores the error on the forgot-password state, in
 * codeError or emailError by variant, and clears the shared isValid flag.
 */
package app.ui3

import kotlin.jvm.internal.Ref

class StateUpdater(
    private val viewModel: ForgotPasswordViewModel,
    private val isValid: Ref.BooleanRef,
    private val variant: Int,
) : (Int?) -> Unit {
    override fun invoke(error: Int?) {
        // variant 0 records the code error, any other the email error
        when (variant) {
            0 -> viewModel.setState(viewModel.getState().copy(codeError = error))
            else -> viewModel.setState(viewModel.getState().copy(emailError = error))
        }
        isValid.element = false
    }
}
