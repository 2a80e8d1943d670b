/*
 * Immutable snapshot of the contact form: field texts and category, per-field error Ints that are
 * null when the field has no error, plus loading and an optional dialog.
 */
package contact

import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.feature.support.domain.model.FeedbackCategory

public data class ContactUsScreenState(
  val name: String,
  val email: String,
  val message: String,
  val cardNumber: String,
  val category: FeedbackCategory?,
  val nameError: Int?,
  val emailError: Int?,
  val messageError: Int?,
  val cardNumberError: Int?,
  val categoryError: Boolean,
  val loading: Boolean,
  val dialog: Dialog?,
)
