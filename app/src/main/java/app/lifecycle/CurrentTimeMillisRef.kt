/*
 * A singleton supplier that returns the current wall-clock time in milliseconds as Any.
 */
package app.lifecycle

object CurrentTimeMillisRef : () -> Any {
    override final fun invoke(): Any =
        System.currentTimeMillis()
}
