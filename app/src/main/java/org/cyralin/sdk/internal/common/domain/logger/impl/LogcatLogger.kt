/*
 * Sends log calls to Android Logcat. Every public overload forwards to prepareLog with a priority,
 * an optional throwable and an optional format message. prepareLog first resolves a tag, taking a
 * per-thread stored tag if one exists and otherwise the caller's simple class name from a
 * synthetic stack trace. It then drops anything below the shared logLevel and builds the text from
 * the formatted message plus the stack trace. printChunked writes the result in slices that fit
 * Logcat's length limit.
 */
package org.cyralin.sdk.internal.common.domain.logger.impl

import android.util.Log
import org.cyralin.sdk.internal.common.domain.logger.Logger
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern
import kotlin.math.min

class LogcatLogger : Logger {

    companion object {
        /**
         * This is the index of the frame in the synthetic trace whose class becomes the tag.
         * Adding or removing a call layer between the caller and resolveTag shifts which frame
         * that is.
         */
        private const val CALL_STACK_INDEX = 5
        private const val MAX_TAG_LENGTH = 23
        /**
         * Messages of this many characters or more are split by printChunked. Shorter ones go out
         * in one call.
         */
        private const val MAX_LOG_LENGTH = 4000
        /**
         * Matches trailing anonymous-class suffixes, so org.example.Foo$1$2 becomes
         * org.example.Foo.
         */
        private val ANONYMOUS_CLASS_PATTERN = Pattern.compile("(\\$\\d+)+$")
    }

    private fun doNothing() {}

    /**
     * Formats with the default locale. A specifier that doesn't match the args throws here, inside
     * prepareLog.
     */
    private fun formatMessage(message: String, args: Array<out Any?>): String {
        return String.format(message, *args)
    }

    /**
     * popTag reads and clears this value, so a stored tag applies to one log call on that thread
     * only.
     */
    private val tagHolder = ThreadLocal<String>()
    /**
     * This is the lowest priority printed. It starts at ERROR, so VERBOSE through WARN are
     * dropped, and ASSERT passes.
     */
    private var logLevel = Log.ERROR

    fun getLogLevel(): Int {
        return logLevel
    }

    /**
     * No range check is done. A value above ASSERT silences every call.
     */
    fun setLogLevel(logLevel: Int) {
        this.logLevel = logLevel
    }

    override fun logInfo(t: Throwable, message: String, vararg args: Any?) {
        prepareLog(Log.INFO, t, message, *args)
    }

    override fun logWarn(t: Throwable, message: String, vararg args: Any?) {
        prepareLog(Log.WARN, t, message, *args)
    }

    override fun logWtf(t: Throwable, message: String, vararg args: Any?) {
        prepareLog(Log.ASSERT, t, message, *args)
    }

    /**
     * Throwable-only overloads pass a null message, so only the stack trace is printed.
     */
    override fun logVerbose(t: Throwable) {
        prepareLog(Log.VERBOSE, t, null)
    }

    override fun logDebug(t: Throwable) {
        prepareLog(Log.DEBUG, t, null)
    }

    override fun logWtf(t: Throwable) {
        prepareLog(Log.ASSERT, t, null)
    }

    override fun logError(t: Throwable) {
        prepareLog(Log.ERROR, t, null)
    }

    override fun logInfo(t: Throwable) {
        prepareLog(Log.INFO, t, null)
    }

    override fun logWarn(t: Throwable) {
        prepareLog(Log.WARN, t, null)
    }

    override fun logVerbose(message: String, vararg args: Any?) {
        prepareLog(Log.VERBOSE, null, message, *args)
    }

    override fun logDebug(message: String, vararg args: Any?) {
        prepareLog(Log.DEBUG, null, message, *args)
    }

    override fun logInfo(message: String, vararg args: Any?) {
        prepareLog(Log.INFO, null, message, *args)
    }

    override fun logWarn(message: String, vararg args: Any?) {
        prepareLog(Log.WARN, null, message, *args)
    }

    override fun logError(message: String, vararg args: Any?) {
        prepareLog(Log.ERROR, null, message, *args)
    }

    override fun logWtf(message: String, vararg args: Any?) {
        prepareLog(Log.ASSERT, null, message, *args)
    }

    override fun logError(t: Throwable, message: String, vararg args: Any?) {
        prepareLog(Log.ERROR, t, message, *args)
    }

    override fun logDebug(t: Throwable, message: String, vararg args: Any?) {
        prepareLog(Log.DEBUG, t, message, *args)
    }

    override fun logVerbose(t: Throwable, message: String, vararg args: Any?) {
        prepareLog(Log.VERBOSE, t, message, *args)
    }

    /**
     * The priority is passed through unchecked and compared with logLevel like the fixed-level
     * methods.
     */
    override fun log(priority: Int, t: Throwable) {
        prepareLog(priority, t, null)
    }

    override fun log(priority: Int, message: String, vararg args: Any?) {
        prepareLog(priority, null, message, *args)
    }

    override fun log(priority: Int, t: Throwable, message: String, vararg args: Any?) {
        prepareLog(priority, t, message, *args)
    }

    private fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        // The tag is resolved before the level check, so even dropped calls walk the stack and
        // consume any stored tag.
        val tag = resolveTag()
        if (!isLoggable(tag, priority)) {
            return
        }

        var message = message
        // An empty message is treated like null: it falls back to the stack trace or is dropped.
        if (message != null && message.length == 0) {
            message = null
        }
        if (message == null) {
            if (t == null) {
                return  // Swallow message if it's null and there's no throwable.
            }
            message = getStackTraceString(t)
        } else {
            // Formatting runs only when args exist, so a message containing a literal % and no
            // args is printed unchanged.
            if (args.isNotEmpty()) {
                message = formatMessage(message, args)
            }
            if (t != null) {
                // The throwable's stack trace goes on the lines after the text.
                message += """
                    
                    ${getStackTraceString(t)}
                """.trimIndent()
            }
        }

        printChunked(priority, tag, message, t)
    }

    private fun popTag(): String? {
        val tag = tagHolder.get()
        if (tag != null) {
            tagHolder.remove()
        }
        return tag
    }

    private fun resolveTag(): String {
        val tag = popTag()
        if (tag != null) {
            return tag
        }

        // Builds a throwaway trace to find the caller. If it has no frame at CALL_STACK_INDEX,
        // every log call throws.
        val stackTrace = Throwable().stackTrace
        if (stackTrace.size <= CALL_STACK_INDEX) {
            throw IllegalStateException(
                "Synthetic stacktrace didn't have enough elements: are you using proguard?"
            )
        }
        val element = stackTrace[CALL_STACK_INDEX]
        return createStackTag(element)
    }

    private fun createStackTag(element: StackTraceElement): String {
        var tag = element.className
        val m = ANONYMOUS_CLASS_PATTERN.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        // Keeps the text after the last dot, so org.example.Foo becomes Foo. With no dot,
        // lastIndexOf gives -1 and the whole name is kept.
        return tag.substring(tag.lastIndexOf('.') + 1)
    }

    private fun isLoggable(tag: String, priority: Int): Boolean {
        // The tag is not consulted. Only the priority compared with logLevel decides.
        return priority >= logLevel
    }

    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    @Suppress("DuplicatedCode")
    private fun printChunked(priority: Int, tag: String, message: String, t: Throwable?) {
        // ASSERT goes through Log.wtf and every other priority through Log.println, both here and
        // in the chunk loop.
        if (message.length < MAX_LOG_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }
            return
        }
        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = min(newline, i + MAX_LOG_LENGTH)
                val part = message.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            // Steps past the '\n' itself, so newlines are never printed. A trailing '\n' adds no
            // part, but an empty line in the middle prints an empty part.
            i++
        }
    }
}
