package phonenumber

/**
 * The change-phone screen's states: loading, the profile could not be loaded ([IdleState]), the
 * form ([Loaded]), or a number that failed to be sent ([ChangePhoneState]).
 */
abstract class ViewState

object LoadingState : ViewState()

object IdleState : ViewState()
