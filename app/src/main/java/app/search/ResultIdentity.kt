/*
 * Returns the string argument unchanged and ignores the integer argument.
 */
package app.search

internal class ResultIdentity : Function2<Int, String, Any> {
    override fun invoke(p1: Int, p2: String): Any = p2

    companion object {
        val RESULT_IDENTITY = ResultIdentity()
    }
}
