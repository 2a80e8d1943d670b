/*
 * A dismiss handler that does nothing, used by the success dialog.
 */
package changecard

internal val NoOpAction = {}
