package app.changepassword

/**
 * The change-password screen's states: [LoadingState], the form ([Loaded]), or passwords that
 * failed to be sent ([PasswordChangeRequest]).
 */
internal abstract class ScreenState

internal object LoadingState : ScreenState()
