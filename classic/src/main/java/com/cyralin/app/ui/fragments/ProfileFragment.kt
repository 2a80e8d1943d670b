/*
 * Renders a profile screen through data binding and sends user taps to an injected presenter,
 * which answers by calling this fragment's view-interface methods. Dagger fills the presenter in
 * inject(). onCreateView creates the binding, and onViewCreated then wires click listeners, so
 * every view method depends on that binding existing. Dialogs are looked up by tag in the child
 * fragment manager and reused, so a repeated call does not stack a second copy. Activities started
 * for a result report back through onActivityResult, which either reloads the profile or hands a
 * replacement card to the presenter.
 */
package com.cyralin.app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cyralin.app.ISICApplication
import com.cyralin.app.base.PresenterFragment
import com.cyralin.app.dagger.components.DaggerUserComponent
import com.cyralin.app.databinding.FragmentProfileBinding
import com.cyralin.app.extensions.setOnSingleClickListener
import com.cyralin.app.intent.PhotoPickerIntent
import com.cyralin.app.intent.ReplaceCardIntent
import com.cyralin.app.intent.ReplaceCardResultIntent
import com.cyralin.app.intent.WebIntent
import com.cyralin.app.model.entities.ProfileDetails
import com.cyralin.app.presenters.ProfilePresenter
import com.cyralin.app.ui.fragments.dialog.CardRenewalEmailSuccessDialog
import com.cyralin.app.ui.fragments.dialog.ChangeMobileDialog
import com.cyralin.app.ui.fragments.dialog.ChangePasswordDialog
import com.cyralin.app.util.showToastFromResource
import com.cyralin.app.util.showToast
import com.cyralin.app.vista.ProfileVista
import nl.jool.isic.R
import java.io.File
import javax.inject.Inject

class ProfileFragment : PresenterFragment<ProfilePresenter>(), ProfileVista {

  /**
   * Set only by inject(); reading it before injection has run throws because it is lateinit.
   */
  @Inject override lateinit var presenter: ProfilePresenter

  /**
   * Assigned in onCreateView; any view method called before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: FragmentProfileBinding

  override fun showNameField(phoneNumber: String) {
    binding.fullName = phoneNumber
  }

  override fun showPhoneField(phoneNumber: String) {
    val fm = childFragmentManager
    // A dialog already registered under this tag is reused instead of creating a new instance.
    var viewFragment = fm.findFragmentByTag("tag-change-mobile")
    if (viewFragment == null) {
      viewFragment = ChangeMobileDialog.newInstance(phoneNumber)
    }
    (viewFragment as ChangeMobileDialog).also {
      // The callback is assigned on every call, even when the dialog was found by tag rather than
      // created here, so number changes reach this fragment's presenter.
      it.numberChangedCallback = { phone: String -> presenter.updatePhoneNumber(phone) }
      // Without the isAdded check, a second call while the dialog is showing would add it again
      // under the same tag.
      if (!viewFragment.isAdded) {
        viewFragment.show(fm, "tag-change-mobile")
      }
    }
  }

  override fun showEmailField(cardNumber: String) {
    // context!! throws if the fragment is not attached when the presenter calls this.
    startActivityForResult(ReplaceCardIntent(context!!, cardNumber), RC_SAVE_REPLACE_CARD)
  }

  override fun showProfileEmpty() {
    binding.showPassword = true
  }

  override fun showProfileLoading() {
    // Clears the card text and hides the card and password areas while loading, and leaves the
    // screen editable until showProfile overrides isEditable.
    binding.cardNumber = ""
    binding.showCard = false
    binding.showPassword = false
    binding.isEditable = true
  }

  override fun showProfile(details: ProfileDetails) {
    binding.profileDetails = details
    binding.fullName = details.phoneNumber
    binding.card = details.isicCard
    binding.isEditable = details.isAllowSendEmailRenewCard
    loadProfileImage(details.profileImageUrl)
  }

  override fun showProfileError() {
    binding.cardNumber = getString(R.string.label_profile_page_card_expired_desc)
    binding.showCard = true
  }

  override fun showRenewalError(error: String?) {
    // A null error shows no toast at all.
    error?.also { showToast(context!!, it) }
  }

  override fun showRenewalSuccess() {
    binding.isEditable = false
    binding.cardNumber = getString(R.string.label_profile_page_card_not_allow_renewal)
  }

  override fun showRenewalForm() {
    val fm = childFragmentManager
    // The Elvis fallback creates the dialog only when no fragment with this tag exists.
    val viewFragment = (fm.findFragmentByTag("tag-email-success") ?: CardRenewalEmailSuccessDialog.newInstance(context!!))
    val isVisible = viewFragment.isAdded
    (viewFragment as CardRenewalEmailSuccessDialog).apply {
      if (!isVisible) {
        viewFragment.show(fm, "tag-email-success")
      }
    }
  }

  override fun showRenewalDate(date: String?) {
    //Do Nothing
  }

  override fun setExpiryDate(expiryMillis: Long) {
    // expiryMillis is passed as a format argument to the string resource.
    binding.cardNumber = getString(R.string.label_profile_page_card_will_expire_desc, expiryMillis)
    binding.showCard = true
  }

  override fun showCardNumber(url: String) {
    startActivity(WebIntent(url))
  }

  override fun openPhotoPicker() {
    startActivityForResult(PhotoPickerIntent(context!!), RC_FETCH_PROFILE)
  }

  override fun showProfileLoaded() {
    val fm = childFragmentManager
    var viewFragment = fm.findFragmentByTag("tag-change-password")
    if (viewFragment == null) {
      viewFragment = ChangePasswordDialog()
    }

    (viewFragment as ChangePasswordDialog).apply {
      if (!viewFragment.isAdded) {
        viewFragment.show(fm, "tag-change-password")
      }
    }
  }

  override fun inject() {
    // When context is null, nothing is injected and the presenter stays uninitialized.
    context?.also { DaggerUserComponent.builder().appComponent(ISICApplication.getComponent(it)).build().inject(this) }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // resultCode is ignored. For example, request code 100 reloads the profile even if the picker
    // was cancelled, while RC_SAVE_REPLACE_CARD acts only when both data and its card are
    // non-null.
    when (requestCode) {
      RC_FETCH_PROFILE -> presenter.loadProfile()
      RC_SAVE_REPLACE_CARD -> if (data != null) ReplaceCardResultIntent(data).card?.also { presenter.updateIsicCard(it) }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // attachToParent is false because the fragment manager attaches the returned root itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.photoContainer.setOnSingleClickListener { presenter.onUploadPhotoPressed() }
    binding.saveButton.setOnSingleClickListener { presenter.renewCard() }
    binding.updateButton.setOnSingleClickListener { presenter.onUpdateIdPressed() }
    binding.nameView.setOnSingleClickListener { presenter.dialPhoneNumber() }
    binding.passwordView.setOnSingleClickListener { presenter.dismissAlerts() }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  fun loadProfileImage(photoUrl: String?) {
    // A null, empty or whitespace-only URL such as "  " clears the photo and sets showPassword;
    // any other value is wrapped as a File path.
    if (photoUrl.isNullOrBlank()) {
      binding.photoFile = null
      binding.showPassword = true
    } else {
      binding.photoFile = File(photoUrl)
      binding.showPassword = false
    }
  }

  companion object {

    /**
     * Request codes that onActivityResult uses to tell apart the results of the photo picker and
     * the card replacement screen.
     */
    private const val RC_FETCH_PROFILE = 100
    private const val RC_SAVE_REPLACE_CARD = 0
  }
}
