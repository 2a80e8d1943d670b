package app.signin

class StringCallback(
    val owner: BaseViewModel,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Kind 0 changes the e-mail; any other value, not just 1, the password.
        when (kind) {
            0 -> owner.onEmailChanged(value)
            else -> owner.onPasswordChanged(value)
        }
    }
}
