package login.verification

// Both instances ignore the passed text; they differ only in their mode.
class StringActionHandler(private val mode: Int) : (String) -> Unit {
    override operator fun invoke(p1: String) {
        if (mode == 0) {
            return
        }
        return
    }
    companion object {
        /**
         * Shared instances; each mode is fixed when the instance is constructed.
         */
        val ACTION_ZERO = StringActionHandler(0)

        val ACTION_ONE = StringActionHandler(1)
    }
}
