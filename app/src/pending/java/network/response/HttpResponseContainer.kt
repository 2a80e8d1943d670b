package network.response

/**
 * Pairs a response value with the type it should have.
 */
data class HttpResponseContainer(
    val expectedType: cc.a_2,
    val response: Any,
)
