/*
 * Holds the contact form's state, validates it and sends feedback. Setters, refresh and
 * submitFeedback each copy the current ContactUsScreenState with the changed fields and pass it to
 * updateState, so each step builds on the latest snapshot. submitFeedback checks every field and
 * writes all error slots at once. Only when every check passes does it send the request on the IO
 * dispatcher, setting loading around the call and showing a success or error dialog. refresh
 * prefills the form from the stored profile, but only for a logged-in user.
 */
package contact

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.appinfo.AppBuildConfig
import app.appinfo.AppInfo
import app.appinfo.deviceName
import app.discounts.adapters.EmailValidationCallback
import app.holder.ResultHolder
import app.calvatro.ErrorMessageSetter
import app.session2.CredentialsRepositoryHolder
import app.session2.LoggedUserResolver
import app.shared.validateEmail
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.feature.support.domain.model.ContactFeedback
import cz.mitalor.feature.support.domain.model.FeedbackCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import suspension.CoroutineRunner
import java.util.regex.Pattern

public class ContactUsViewModel(
  loggedUserResolver: LoggedUserResolver,
  private val feedbackRepository: ResultHolder,
  private val profileSource: CredentialsRepositoryHolder,
  private val appInfo: AppInfo,
  private val buildConfig: AppBuildConfig,
) : SupportViewModel() {
  /**
   * Resolved once, when the view model is built; refresh checks this cached value, so a later
   * login or logout is not seen by this instance.
   */
  private val userType: LoggedUserType = loggedUserResolver.resolveUserType()

  /**
   * Starts with empty fields and no errors; getEvents reads the current value and updateState
   * replaces it.
   */
  private val formState: MutableState<ContactUsScreenState> = mutableStateOf(
    value = ContactUsScreenState(
      name = "",
      email = "",
      message = "",
      cardNumber = "",
      category = null,
      nameError = null,
      emailError = null,
      messageError = null,
      cardNumberError = null,
      categoryError = false,
      loading = false,
      dialog = null,
    )
  )

  val screenState: MutableState<ScreenLoadState> = mutableStateOf(value = ScreenLoadState(ContactUsStatus.Idle))

  public override fun getState(): ScreenLoadState = screenState.value

  public override fun getEvents(): ContactUsScreenState = formState.value

  // Prefills the form from the profile of a logged-in user.
  public override fun refresh() {
    if (userType == LoggedUserType.USER) {
      viewModelScope.launch(Dispatchers.IO) {
        val result = profileSource.fetchCredentials()
        // A result that is not a success leaves the form untouched; a null profile, or one without
        // a card, sets the affected fields to empty strings.
        if (result is Result.Success) {
          val data: IsicProfile? = result.data as IsicProfile?
          updateState(getEvents().copy(name = data?.cardholderName ?: "", email = data?.emailAddress ?: "",
              cardNumber = data?.isicCard?.isicNumber ?: ""))
        }
      }
    }
  }

  public override fun submitFeedback(feedback: ContactFeedback) {
    // The Ref holders let the handlers built below write back into these locals; valid starts true
    // and each error ref starts null, so a field that passes keeps a null error.
    val valid: Ref.BooleanRef = Ref.BooleanRef()
    valid.element = true
    val nameError: Ref.ObjectRef<Int?> = Ref.ObjectRef()
    val emailError: Ref.ObjectRef<Int?> = Ref.ObjectRef()
    val messageError: Ref.ObjectRef<Int?> = Ref.ObjectRef()
    val cardNumberError: Ref.ObjectRef<Int?> = Ref.ObjectRef()
    // A missing category has no handler of its own and only feeds the validity flag further down.
    val categoryError: Boolean = feedback.category == null
    val name: String? = feedback.name
    val onNameError = ErrorMessageSetter(nameError, valid, 2)
    if (name == null || name.isBlank()) {
      onNameError.invoke()
    }
    validateEmail(feedback.email, EmailValidationCallback(emailError, valid, 5))
    val message: String? = feedback.message
    val onMessageError = ErrorMessageSetter(messageError, valid, 3)
    if (message == null || message.isBlank()) {
      onMessageError.invoke()
    }
    // The card number reuses the email callback type and is invoked with the string resource for
    // the specific error.
    val onCardNumberError = EmailValidationCallback(cardNumberError, valid, 6)
    val cardNumber: String = feedback.cardNumber ?: ""
    if (cardNumber.isBlank()) {
      onCardNumberError.invoke(R.string.support_feedback_isic_blank_error)
    } else if (!cardNumber.isBlank()
        && !Pattern.compile("[A-Za-z]{1}\\d{12}[A-Za-z]{1}").matcher(cardNumber.replace(" ", "")).matches()) {
      onCardNumberError.invoke(R.string.support_feedback_isic_error)
    }
    // The category check is folded in last, so a missing category on its own blocks sending.
    valid.element = valid.element && !categoryError
    // Every error slot is written on each submit, before anything is sent, so errors left from an
    // earlier attempt clear for fields that now pass.
    updateState(getEvents().copy(nameError = nameError.element, emailError = emailError.element,
        messageError = messageError.element, cardNumberError = cardNumberError.element,
        categoryError = categoryError))
    // While any check fails nothing is sent, and the user sees only the error fields.
    if (valid.element) {
      viewModelScope.launch(Dispatchers.IO) {
        // Each update copies getEvents() again, so the dialog set below is kept when loading is
        // later reset to false.
        updateState(getEvents().copy(loading = true))
        // The request is the submitted feedback plus the OS release, device name and app version;
        // the fields stored in the form state are not read here.
        val request: ContactFeedback = feedback.copy(deviceOs = "Android " + Build.VERSION.RELEASE,
            deviceModel = deviceName, appVersion = "7.16.0")
        val res = CoroutineRunner.runForResult { feedbackRepository.source.sendFeedbackRequest(request) }
        if (res is Result.Success) {
          val dialog: Dialog = Dialog(DialogAction(10, this@ContactUsViewModel), R.string.feedback_dialog_title,
              R.string.feedback_dialog_text)
          updateState(getEvents().copy(dialog = dialog))
        } else {
          // On a result that is not a success, the dialog has no title and its action is
          // hideDialog, which removes the dialog again.
          updateState(getEvents().copy(dialog = Dialog(this@ContactUsViewModel::hideDialog, null, R.string.error_ocurred)))
        }
        // Runs after either branch, so loading is reset once a result comes back.
        updateState(getEvents().copy(loading = false))
      }
    }
  }

  /**
   * Clears only the dialog and keeps the entered fields and errors.
   */
  public override fun hideDialog() {
    updateState(getEvents().copy(dialog = null))
  }

  // Stores the card number.
  public override fun setMessage(value: String) {
    updateState(getEvents().copy(cardNumber = value))
  }

  public override fun setCategory(value: FeedbackCategory) {
    updateState(getEvents().copy(category = value))
  }

  public override fun setEmail(value: String) {
    updateState(getEvents().copy(email = value))
  }

  // Stores the message text.
  public override fun setName(value: String) {
    updateState(getEvents().copy(message = value))
  }

  // Stores the name.
  public override fun setPhone(value: String) {
    updateState(getEvents().copy(name = value))
  }

  /**
   * This is the only place formState is assigned; replacing the whole value lets Compose readers
   * of the state recompose.
   */
  public fun updateState(state: ContactUsScreenState) {
    formState.value = state
  }
}
