/*
 * Pairs a response value with the type it is expected to be read as.
 */
package network.response

import io.ktor.util.reflect.TypeInfo

data class HttpResponseContainer(
    val expectedType: TypeInfo,
    val response: Any,
)
