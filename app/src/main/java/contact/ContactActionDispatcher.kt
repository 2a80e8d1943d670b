/*
 * Focus action that moves focus to the next field for ids 0, 1 and 3, and clears focus for any
 * other id.
 */
package contact

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

public class ContactActionDispatcher(private val focusManager: FocusManager, private val id: Int) : Function0<Unit> {
  public override fun invoke() {
    when (id) {
      0, 1, 3 -> focusManager.moveFocus(FocusDirection.Next)
      else -> focusManager.clearFocus()
    }
  }
}
