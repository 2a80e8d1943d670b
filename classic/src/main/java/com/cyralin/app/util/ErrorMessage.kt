/*
 * Maps server error codes to string resources and resolves them to text. Any code without its own
 * entry falls back to the generic server error message.
 */
package com.cyralin.app.util

import android.content.Context
import android.util.SparseIntArray
import nl.jool.isic.R

object ErrorMessage {

    /**
     * Built on first use. The keys are negative error codes plus 0, and the values are string
     * resource ids.
     */
    private val errors: SparseIntArray by lazy {
        sparseIntArrayOf(
                -100 /* SignUpEmailTaken 	 */ to R.string.error_signup_email_is_taken,
                -101 /* EmailInvalid 	     */ to R.string.error_email_invalid,
                -102 /* EmailTakenNotActivated*/ to R.string.error_signup_email_taken_not_activate,
                -103 /* AccountDeactivated */ to R.string.error_account_deactivated,
                -104 /* ConfirmPasswordError */ to R.string.error_confirmpassword_invalid,
                -147 /* CardNumberExistedAndBelongsToInactivatedProfile */ to R.string.error_card_number_already_attached_inactive_profile,
                -148 /* CardNumberTakenByUser */ to R.string.error_card_number_already_attached_active_profile,
                -149 /* CardNumberTakenByPendingUser */ to R.string.error_card_number_already_attached_pending_profile,
                -150 /* CardNotExist */ to R.string.error_card_number_not_exist,
                -151 /* CardNumberInvalid */ to R.string.error_card_number_incorrect_format,
                -153 /* CardValidInFuture */ to R.string.error_card_validity_start_in_future,
                -155 /* CardNumberAlreadyBeingUsed */ to R.string.error_manage_card_already_attached,
                -156 /* DateOfBirthNotMatch */ to R.string.error_signup_date_of_birth_not_match,
                -158 /* Card Expired */ to R.string.error_sign_up_update_card_card_expired,
                -154 /* CardNameNotExist*/ to R.string.error_card_name_not_exist,

                0 to R.string.error_message_server_error,

                -3000 /* Verification Service Not Available */ to R.string.error_verification_service
        )
    }

    /**
     * SparseIntArray.get returns 0 for any code that is not in the table.
     */
    fun getMappedResource(errorCode: Int) = errors[errorCode]

    /**
     * Resource ids are positive, so 0 means the code is unmapped and the generic server error text
     * is used instead. For example, -999 maps to 0 and falls back, while -101 gives the
     * invalid-email text.
     */
    fun getMessage(context: Context, errorCode: Int) = context.getString(getMappedResource(errorCode).let {
        if (it > 0) it else R.string.error_message_server_error
    })
}
