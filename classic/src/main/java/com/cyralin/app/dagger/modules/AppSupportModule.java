/*
 * Builds the presenters for the about, terms, privacy and contact screens, each constructed anew
 * per call. Every presenter gets the UserModel, and contact also gets a ContactModel and the
 * preference helper.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.ContactModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.AboutUsPresenter;
import com.cyralin.app.presenters.ContactUsPresenter;
import com.cyralin.app.presenters.PrivacyPresenter;
import com.cyralin.app.presenters.TermsPresenter;

public class AppSupportModule {

  public AboutUsPresenter aboutUsPresenter(UserModel userModel) {
    return new AboutUsPresenter(userModel);
  }

  public TermsPresenter termsPresenter(UserModel userModel) {
    return new TermsPresenter(userModel);
  }

  public PrivacyPresenter privacyPresenter(UserModel userModel) {
    return new PrivacyPresenter(userModel);
  }

  /**
   * Argument order follows the ContactUsPresenter constructor: contact model, user model, then
   * preference helper.
   */
  public ContactUsPresenter contactUsPresenter(ContactModel contactModel, UserModel userModel, GeneralPreferenceHelper preferenceHelper) {
    return new ContactUsPresenter(contactModel, userModel, preferenceHelper);
  }
}
