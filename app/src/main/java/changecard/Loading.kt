/*
 * Keeps the renewal URL while a card change request is running.
 */
package changecard

internal data class Loading(
    val renewalUrl: String?
) : ChangeCardScreenState()
