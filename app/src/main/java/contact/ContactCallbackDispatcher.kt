/*
 * Routes one incoming value to a SupportViewModel method chosen by id, casting it to that method's
 * parameter type; a value of another type makes the cast throw.
 */
package contact

import cz.mitalor.feature.support.domain.model.ContactFeedback
import cz.mitalor.feature.support.domain.model.FeedbackCategory

internal class ContactCallbackDispatcher(private val target: SupportViewModel, private val id: Int) : Function1<Any, Unit> {
  public override fun invoke(value: Any) {
    when (id) {
      0 -> target.submitFeedback(value as ContactFeedback)
      // In ContactUsViewModel, setPhone stores the name field.
      1 -> target.setPhone(value as String)
      2 -> target.setEmail(value as String)
      3 -> target.setName(value as String)
      4 -> target.setMessage(value as String)
      else -> target.setCategory(value as FeedbackCategory)
    }
  }
}
