/*
 * Restart lambda that Compose calls to run one of two composables again with the arguments it
 * captured. Each public constructor fixes the id and stores its arguments in shared untyped slots.
 * invoke switches on that id, casts the slots back to the types the target expects and passes them
 * on in the same order. The slot names match the contact screen and are reused as they stand for
 * the profile variant.
 */
package contact

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cz.mitalor.core.network.domain.model.IsicProfileWithImage
import feature.home.ui.IsicProfileContent

// Recomposition entry shared by the contact screen (id 0) and the ISIC profile content (id 1).
public class ContactScreenComposable private constructor(
  private val id: Int,
  private val model: Any,
  private val content: Function<Unit>,
  private val loading: Boolean,
  private val onCategoryChanged: Function1<*, Unit>,
  private val onNameChanged: Function<Unit>,
  private val onEmailChanged: Function<Unit>,
  private val onMessageChanged: Function<Unit>,
  private val onSubmit: Function<Unit>,
  private val onDismiss: Function<Unit>,
  private val changed: Int,
  private val default: Int,
) : Function2<Composer, Int, Unit> {

  /**
   * Contact variant, id 0: content is a composable lambda and every callback takes one argument.
   */
  public constructor(
    state: ContactUsScreenState,
    content: Function2<Composer, Int, Unit>,
    loading: Boolean,
    onCategoryChanged: Function1<*, Unit>,
    onNameChanged: Function1<*, Unit>,
    onEmailChanged: Function1<*, Unit>,
    onMessageChanged: Function1<*, Unit>,
    onSubmit: Function1<*, Unit>,
    onDismiss: Function1<*, Unit>,
    changed: Int,
    default: Int,
  ) : this(0, state, content, loading, onCategoryChanged, onNameChanged, onEmailChanged, onMessageChanged,
      onSubmit, onDismiss, changed, default)

  /**
   * Profile variant, id 1: the single Function1 goes into onCategoryChanged and the remaining
   * lambdas take no argument.
   */
  public constructor(
    profile: IsicProfileWithImage,
    loading: Boolean,
    onCategoryChanged: Function1<*, Unit>,
    content: Function0<Unit>,
    onNameChanged: Function0<Unit>,
    onEmailChanged: Function0<Unit>,
    onMessageChanged: Function0<Unit>,
    onSubmit: Function0<Unit>,
    onDismiss: Function0<Unit>,
    changed: Int,
    default: Int,
  ) : this(1, profile, content, loading, onCategoryChanged, onNameChanged, onEmailChanged, onMessageChanged,
      onSubmit, onDismiss, changed, default)

  /**
   * The generic parts of these casts are not checked at runtime, so a lambda with the wrong
   * parameter type fails only when it is called.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(composer: Composer, flags: Int) {
    when (id) {
      0 -> {
        // ORs 1 into the saved changed flags and passes the result through updateChangedFlags
        // before running the screen again; default is passed on unchanged.
        val dirty: Int = updateChangedFlags(changed or 1)
        ContactUsScreen(
          model as ContactUsScreenState,
          content as Function2<Composer, Int, Unit>,
          loading,
          onCategoryChanged as Function1<Any?, Unit>,
          onNameChanged as Function1<Any?, Unit>,
          onEmailChanged as Function1<Any?, Unit>,
          onMessageChanged as Function1<Any?, Unit>,
          onSubmit as Function1<Any?, Unit>,
          onDismiss as Function1<Any?, Unit>,
          composer,
          dirty,
          default,
        )
      }
      else -> {
        // Same flag handling as the contact branch; any id other than 0 reaches this branch.
        val dirty: Int = updateChangedFlags(changed or 1)
        IsicProfileContent(
          model as IsicProfileWithImage,
          loading,
          onCategoryChanged as Function1<Any?, Unit>,
          content as Function0<Unit>,
          onNameChanged as Function0<Unit>,
          onEmailChanged as Function0<Unit>,
          onMessageChanged as Function0<Unit>,
          onSubmit as Function0<Unit>,
          onDismiss as Function0<Unit>,
          composer,
          dirty,
          default,
        )
      }
    }
  }
}
