/*
 * Immutable snapshot of the registration verification screen: both input fields, their optional
 * error ids, the loading flag and which dialog is showing.
 */
package login.verification

import cz.mitalor.core.ui.domain.model.BasicDialog
import cz.mitalor.core.ui.domain.model.Dialog

data class VerifyRegistrationScreenState(
    val isLoading: Boolean,
    val personName: String,
    val isicNumber: String,
    val personNameError: Int?,
    val isicNumberError: Int?,
    val dialog: Dialog?,
    val basicDialog: BasicDialog?,
    val showInvalidCardDialog: Boolean
)
