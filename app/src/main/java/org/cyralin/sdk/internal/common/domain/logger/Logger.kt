/*
 * Defines a logging contract with no behaviour of its own. It has one generic entry point keyed by
 * an Int priority, plus six fixed-level families (verbose, debug, info, warn, error, wtf) that
 * each offer the same three overloads. Implementations decide how messages are formatted and where
 * they go.
 */
package org.cyralin.sdk.internal.common.domain.logger

/** Logging calls by priority, each with a message (format plus args), a throwable or both. */
interface Logger {
    /**
     * Priority is a bare Int. The interface neither limits its range nor ties its values to the
     * level-named methods below.
     */
    fun log(priority: Int, message: String, vararg args: Any?)
    fun log(priority: Int, t: Throwable)
    fun log(priority: Int, t: Throwable, message: String, vararg args: Any?)
    fun logVerbose(message: String, vararg args: Any?)
    fun logVerbose(t: Throwable)
    fun logVerbose(t: Throwable, message: String, vararg args: Any?)
    fun logDebug(message: String, vararg args: Any?)
    fun logDebug(t: Throwable)
    fun logDebug(t: Throwable, message: String, vararg args: Any?)
    fun logInfo(message: String, vararg args: Any?)
    fun logInfo(t: Throwable)
    fun logInfo(t: Throwable, message: String, vararg args: Any?)
    fun logWarn(message: String, vararg args: Any?)
    fun logWarn(t: Throwable)
    fun logWarn(t: Throwable, message: String, vararg args: Any?)
    fun logError(message: String, vararg args: Any?)
    fun logError(t: Throwable)
    fun logError(t: Throwable, message: String, vararg args: Any?)
    fun logWtf(message: String, vararg args: Any?)
    fun logWtf(t: Throwable)
    fun logWtf(t: Throwable, message: String, vararg args: Any?)
}
