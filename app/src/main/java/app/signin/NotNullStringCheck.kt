/*
 * Provides shared string callbacks that discard their input; the sign-in fields pass NOT_NULL_2
 * and NOT_NULL_3.
 */
package app.signin

// Accepts a string and ignores it.
class NotNullStringCheck(val kind: Int) : (String) -> Unit {

    override fun invoke(value: String) = Unit

    /**
     * There are four instances, for kinds 0 to 3; none of them reads kind.
     */
    companion object {
        @JvmField
        val NOT_NULL_0 = NotNullStringCheck(0)

        @JvmField
        val NOT_NULL_1 = NotNullStringCheck(1)

        @JvmField
        val NOT_NULL_2 = NotNullStringCheck(2)

        @JvmField
        val NOT_NULL_3 = NotNullStringCheck(3)
    }
}
