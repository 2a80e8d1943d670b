package app.signin

class StringCallback(
    val owner: BaseViewModel,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Kind 0 goes to onFirst; any other value, not just 1, goes to onSecond.
        when (kind) {
            0 -> owner.onFirst(value)
            else -> owner.onSecond(value)
        }
    }
}
