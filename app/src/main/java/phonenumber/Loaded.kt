/*
 * State of a loaded phone-number form, compared against the stored number.
 */
package phonenumber

import cz.mitalor.core.ui.domain.model.Dialog

data class Loaded(
    val currentPhoneNumber: String?,
    val originalPhoneNumber: String?,
    val phoneNumberError: Int?,
    val dialog: Dialog?
) : ViewState() {
    /**
     * Computed once at construction, and two null numbers count as unchanged.
     */
    val hasChanged = currentPhoneNumber != originalPhoneNumber
}
