package app.changepassword

/**
 * The three fields of the change-password form; it can be sent once all three are filled in.
 */
internal data class PasswordForm(
    val oldPassword: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
) {
    val isValid: Boolean get() = oldPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmPassword.isNotEmpty()
}
