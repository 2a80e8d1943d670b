/*
 * Screen state that keeps the passwords of an unfinished request for resending.
 */
package app.changepassword

internal class PasswordChangeRequest(
    val old: String,
    val new: String
) : ScreenState()
