/*
 * Acts as a single object that implements both the SDK's Logger and Ktor's client Logger, passing
 * each call with the same arguments to the logger from LoggerHolder. Most overrides use a
 * reference read once at initialization, while log(message) and setLogLevel look up
 * LoggerHolder.logger on every call. No method here filters, formats or catches anything, so the
 * delegate decides levels and output.
 */
package org.cyralin.sdk.internal.common.domain.logger

import io.ktor.client.plugins.logging.Logger as MessageLogger

/**
 * Tags come from a fixed stack depth in LogcatLogger, so adding or removing a call layer here
 * changes which class names each entry.
 */
object AppLogger : Logger, MessageLogger {
    /**
     * Read once, when AppLogger is first accessed. Overrides that use this field keep that
     * instance from then on.
     */
    private val logger = LoggerHolder.logger

    /**
     * Ktor's log lines go through the shared LoggerHolder instance, like every other method.
     */
    override fun log(message: String) {
        // Ktor supplies no priority, so every HTTP client line is logged at info level, with the
        // message as its only argument.
        LoggerHolder.logger.logInfo(message)
    }

    override fun logError(t: Throwable) {
        logger.logError(t)
    }

    override fun logError(t: Throwable, message: String, vararg args: Any?) {
        // The spread operator passes the caller's arguments on one by one. Without it, the
        // delegate would get a single element holding the whole array.
        logger.logError(t, message, *args)
    }

    override fun logVerbose(message: String, vararg args: Any?) {
        logger.logVerbose(message, *args)
    }

    override fun logError(message: String, vararg args: Any?) {
        logger.logError(message, *args)
    }

    override fun logDebug(t: Throwable) {
        logger.logDebug(t)
    }

    override fun logDebug(message: String, vararg args: Any?) {
        logger.logDebug(message, *args)
    }

    override fun logInfo(t: Throwable, message: String, vararg args: Any?) {
        logger.logInfo(t, message, *args)
    }

    override fun logInfo(message: String, vararg args: Any?) {
        logger.logInfo(message, *args)
    }

    override fun logVerbose(t: Throwable, message: String, vararg args: Any?) {
        logger.logVerbose(t, message, *args)
    }

    override fun logInfo(t: Throwable) {
        logger.logInfo(t)
    }

    override fun logDebug(t: Throwable, message: String, vararg args: Any?) {
        logger.logDebug(t, message, *args)
    }

    override fun logWarn(t: Throwable) {
        logger.logWarn(t)
    }

    /**
     * The priority is passed on unchecked, and the delegate decides how to interpret it.
     */
    override fun log(priority: Int, message: String, vararg args: Any?) {
        logger.log(priority, message, *args)
    }

    override fun logVerbose(t: Throwable) {
        logger.logVerbose(t)
    }

    override fun logWtf(t: Throwable) {
        logger.logWtf(t)
    }

    override fun logWtf(t: Throwable, message: String, vararg args: Any?) {
        logger.logWtf(t, message, *args)
    }

    override fun logWarn(message: String, vararg args: Any?) {
        logger.logWarn(message, *args)
    }

    override fun logWarn(t: Throwable, message: String, vararg args: Any?) {
        logger.logWarn(t, message, *args)
    }

    override fun log(priority: Int, t: Throwable) {
        logger.log(priority, t)
    }

    override fun log(priority: Int, t: Throwable, message: String, vararg args: Any?) {
        logger.log(priority, t, message, *args)
    }

    override fun logWtf(message: String, vararg args: Any?) {
        logger.logWtf(message, *args)
    }

    /**
     * Sets the level of the shared LoggerHolder instance, which every method logs through.
     */
    fun setLogLevel(logLevel: Int) {
        LoggerHolder.logger.setLogLevel(logLevel)
    }
}
