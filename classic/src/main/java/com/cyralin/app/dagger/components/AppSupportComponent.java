/*
 * Declares void inject methods for the support fragment and for the privacy, terms, about and
 * contact activities. Each method takes the one instance it targets.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.ui.AboutUsActivity;
import com.cyralin.app.ui.ContactUsActivity;
import com.cyralin.app.ui.PrivacyActivity;
import com.cyralin.app.ui.TermsActivity;
import com.cyralin.app.ui.fragments.SupportFragment;

public interface AppSupportComponent {
    void injectSupportFragment(SupportFragment supportFragment);
    void injectPrivacyActivity(PrivacyActivity privacyActivity);
    void injectTermsActivity(TermsActivity termsActivity);
    void injectAboutUsActivity(AboutUsActivity aboutUsActivity);
    void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
