/*
 * Shared do-nothing callback for any place needing an action lambda.
 */
package app.flows

internal val EmptyActionLambda: () -> Unit = {
}
