/*
 * A ConnectException that also carries the underlying cause.
 */
package net.quavotia

import java.net.ConnectException

internal class ConnectionFailedException(message: String, override val cause: Throwable?) : ConnectException(message)
