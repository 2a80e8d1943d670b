package network.response

/**
 * Reads the remaining content of a response and returns the value built from it.
 */
class ResponseReader(private val input: b_2) {
    /**
     * Returns Any, so callers must cast to the type they expect.
     */
    suspend fun read(): Any = y2.E_2.r0(input.a()).e()
}
