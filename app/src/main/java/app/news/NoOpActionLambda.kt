/*
 * Do-nothing callback, private so only this file can reference it.
 */
package app.news

private val NoOpActionLambda: () -> Unit = {
}
