/*
 * A shared zero-argument action whose invocation has no effect.
 */
package app.more

val NoOpAction: () -> Unit = {}
