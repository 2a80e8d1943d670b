/*
 * View state holding a number whose update request failed, so a later submit can resend it.
 */
package phonenumber

class ChangePhoneState(
    val newPhoneNumber: String
) : ViewState()
