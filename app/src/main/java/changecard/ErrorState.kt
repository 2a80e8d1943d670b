/*
 * Keeps the failed number and renewal URL so that submitCard can resend them.
 */
package changecard

internal class ErrorState(val cardNumber: String, val renewalUrl: String?) : ChangeCardScreenState()
