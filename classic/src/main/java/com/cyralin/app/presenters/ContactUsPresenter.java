/*
 * Drives the contact form. On attach it fills the name, email and card reference from the
 * refreshed profile when a user is stored. On send it validates the inputs, stamps device and app
 * details onto the feedback and posts it through the contact model. Loading state is switched on
 * the view around each request, and network outcomes are turned into error or success dialogs.
 */
package com.cyralin.app.presenters;

import android.app.Activity;

import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.model.ContactModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.entities.ContactFeedback;
import com.cyralin.app.model.entities.IsicCard;
import com.cyralin.app.model.entities.ProfileDetails;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.util.BuildUtils;
import com.cyralin.app.util.DeviceUtils;
import com.cyralin.app.util.validation.EmailValidator;
import com.cyralin.app.util.validation.exceptions.ValidationException;
import com.cyralin.app.vista.ContactVista;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import nl.jool.isic.R;

import timber.log.Timber;

/**
 * Implementation of {@link RxPresenter} for the page to contact
 * a isic. this is using the {@link ContactVista}
 */
public final class ContactUsPresenter extends RxPresenter<ContactVista> {
    private final ContactModel contactModel;
    private final UserModel userModel;
    /**
     * Consulted only in attachView to decide whether a profile load is worth starting.
     */
    private final GeneralPreferenceHelper preferenceHelper;

    /**
     * Public constructor
     *
     * @param contactModel model to send the feedback
     * @param userModel    model to load the user profile
     */
    public ContactUsPresenter(
            ContactModel contactModel,
            UserModel userModel,
            GeneralPreferenceHelper preferenceHelper) {
        this.contactModel = contactModel;
        this.userModel = userModel;
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * check that the feedback data is valid before persisting
     *
     * @param name     user name string
     * @param email    mandatory user email string
     * @param feedback message of the feedback
     * @return true if feedback is valid, false if not
     */
    private boolean validateFeedbackForm(String name, String email, String feedback) {
        ContactVista vista = getView();
        // Each check runs even after an earlier one fails, so every bad field shows its error at
        // once; for a blank name and a malformed email both showNameError and showEmailError fire
        // and false is returned.
        boolean valid = true;

        if (StringExtsKt.isNullOrBlank(name)) {
            vista.showNameError();
            valid = false;
        }

        // The email rule lives in EmailValidator, which reports failure by throwing
        // ValidationException; the exception is logged and turned into a field error rather than
        // passed on.
        try {
            EmailValidator validator = new EmailValidator(email);
            validator.validate();
        } catch (ValidationException e) {
            Timber.e(e);

            vista.showEmailError();
            valid = false;
        }

        if (StringExtsKt.isNullOrBlank(feedback)) {
            vista.showMessageError();
            valid = false;
        }

        return valid;
    }

    @Override
    public void attachView(ContactVista vista) {
        super.attachView(vista);

        // Without a stored current user there is no profile to refresh, so the form stays empty
        // for manual entry.
        if (preferenceHelper.hasCurrentUser()) {
            loadUserProfile();
        }
    }

    public void loadUserProfile() {
        // Loading is switched on before the request and switched off in onNext or in onError.
        getView().setLoading(true);
        execute(R.id.LOAD_USER_PROFILE, userModel.refreshProfile(), new BaseNetworkObserver<ProfileDetails>(getView().getActivity()) {
            @Override
            public void onNext(ProfileDetails profileDetails) {
                getView().setEmail(profileDetails.getEmailAddress());
                getView().setName(profileDetails.getCardholderName());

                IsicCard isicCard = profileDetails.getIsicCard();
                // The card reference is filled in only when the profile carries a card; otherwise
                // that field keeps whatever it held.
                if (isicCard != null) {
                    getView().setReference(isicCard.getIsicNumber());
                }

                // Name and email are already filled, so focus moves to the message, the one field
                // the user still has to write.
                getView().focusMessage();
                getView().setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                getView().setLoading(false);
            }
        });
    }

    /**
     * gather auto collected information for feedback
     * and send to the server
     *
     * @param name     user name string
     * @param email    mandatory user email string
     * @param feedback message and information of the feedback
     */
    public void sendFeedback(final String name, final String email, ContactFeedback feedback) {
        // Nothing is sent when validation fails; the field errors shown by validateFeedbackForm
        // are the only response.
        if (validateFeedbackForm(name, email, feedback.getMessage())) {
            Activity activity = getView().getActivity();
            // These setters change the caller's feedback object, so the device OS, model and app
            // version become part of the payload sent below.
            feedback.setDeviceOS(DeviceUtils.getOsVersion());
            feedback.setDeviceModel(DeviceUtils.getDeviceName());
            feedback.setAppVersion(BuildUtils.getAppVersionName(activity));
            Completable completable = contactModel.sendFeedback(name, email, feedback);
            executeCompletable(R.id.SEND_USER_FEEDBACK,
                    completable,
                    new BaseNetworkObserver(getView().getActivity()) {
                        @Override
                        public void onFinished() {
                            super.onFinished();

                            getView().setLoading(false);
                        }

                        @Override
                        public void onNoInternetConnection() {
                            super.onNoInternetConnection();

                            getView().showNetworkError();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();

                            getView().showSuccessDialog();
                        }

                        // Loading starts here on subscription and is cleared in onFinished.
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);

                            getView().setLoading(true);
                        }
                    });
        }
    }
}
