/*
 * A SocketTimeoutException keeping its cause; only same-module code can construct it.
 */
package net.quavotia

import java.net.SocketTimeoutException

class SocketReadTimeoutException internal constructor(message: String, override val cause: Throwable?) : SocketTimeoutException(message)
