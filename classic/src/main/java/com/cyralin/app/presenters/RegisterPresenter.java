/*
 * Sends a registration request for a new user and turns the outcome into view calls. register
 * builds the request model and submits it through executeCompletable under the CREATE_USER id. The
 * inner observer shows loading on subscribe, hides it when finished and shows success on
 * completion. It maps server errors, a missing connection and unexpected failures to messages.
 */
package com.cyralin.app.presenters;

import android.app.Activity;

import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.entities.CustomServerError;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.network.auth.model.RegistrationUserModel;
import com.cyralin.app.vista.RegisterVista;

import io.reactivex.disposables.Disposable;

import nl.jool.isic.R;

public class RegisterPresenter extends RxPresenter<RegisterVista> {

    private final UserModel userModel;

    public RegisterPresenter(UserModel userModel) {
        this.userModel = userModel;
    }

    public void register(String firstName, String lastName, String email, String password) {
        RegistrationUserModel model = new RegistrationUserModel(firstName, lastName, email, password);
        // Going through the cache manager under a fixed id ties this request to the cancelAll in
        // onPause and the restartJobs in onResume.
        executeCompletable(R.id.CREATE_USER, userModel.register(model), new RegistrationObserver(getView().getActivity()));
    }

    private class RegistrationObserver extends BaseNetworkObserver {

        RegistrationObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onFinished() {
            super.onFinished();
            getView().hideLoading();
        }

        @Override
        public void showCustomServerError(CustomServerError error) {
            // Code -154 opens the card activation screen instead of showing an error message.
            if (error.getErrorCode() == -154) {
                getView().showCardActivationRequired();
            } else {
                // Analytics screen for the error code.
                int errorId = -1;
                switch (error.getErrorCode()) {
                    case -103:
                        errorId = R.string.analytics_screen_deactivated_user;
                        break;
                    case -102:
                        errorId = R.string.analytics_screen_email_taken_inactive;
                        break;
                    case -101:
                        errorId = R.string.analytics_screen_email_invalid;
                        break;
                    case -100:
                        errorId = R.string.analytics_screen_email_taken;
                        break;
                }
                getView().showErrorMessage(error.getCustomMessage(getView().getActivity()), errorId);
            }
        }

        @Override
        public void onNoInternetConnection() {
            super.onNoInternetConnection();

            getView().showNoInternetConnection();
        }

        @Override
        public void onUnexpectedError(Throwable t) {
            super.onUnexpectedError(t);

            // The text comes from the activity's resources, so a view must be attached; -1 means
            // no analytics screen, as for unmapped server codes.
            String message = getView().getActivity().getString(R.string.unknown_error);
            getView().showErrorMessage(message, -1);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            getView().showSignUpSuccess();
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);

            getView().showLoading();
        }
    }
}
