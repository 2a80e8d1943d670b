/*
 * Drives the login screen: an email and password form whose sign-in button is enabled only when
 * both fields hold text, a forgot-password dialog, a sign-up link and handling of account
 * activation links. Taps go to LoginPresenter, which reports back through the LoginVista methods
 * for loading, field errors, server errors and success. On success the screen either returns
 * RESULT_OK to a caller that started it with ACTION_REQUEST_AUTHENTICATION or preloads card images
 * and lets the navigator move on. The isInvalidEmailOrPassword flag survives recreation through
 * Icepick, so a success after a failed attempt can be tracked as such.
 */
package com.cyralin.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.analytics.events.ScreenView;
import com.cyralin.app.applinks.AppLinkMatcher;
import com.cyralin.app.applinks.entities.AccountActivation;
import com.cyralin.app.applinks.entities.LinkData;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.bus.EventBus;
import com.cyralin.app.bus.events.AuthenticatedEvent;
import com.cyralin.app.dagger.components.DaggerUserComponent;
import com.cyralin.app.dagger.modules.UserModule;
import com.cyralin.app.databinding.ActivityLoginBinding;
import com.cyralin.app.domain.repositories.CardImagesRepository;
import com.cyralin.app.extensions.TextViewExtsKt;
import com.cyralin.app.intent.LoginIntent;
import com.cyralin.app.intent.RegisterIntent;
import com.cyralin.app.model.entities.CustomServerError;
import com.cyralin.app.network.resolver.AccountErrorResolver;
import com.cyralin.app.presenters.LoginPresenter;
import com.cyralin.app.ui.fragments.dialog.NoTitleOkDialogFragment;
import com.cyralin.app.ui.fragments.dialog.RecoverPasswordDialog;
import com.cyralin.app.ui.fragments.dialog.SimpleOkDialogFragment;
import com.cyralin.app.util.KeyboardUtils;
import com.cyralin.app.util.NetworkUtils;
import com.cyralin.app.vista.LoginVista;

import icepick.State;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.jool.isic.R;

import timber.log.Timber;

@ScreenName(name = R.string.analytics_screen_login)
public final class LoginActivity extends PresenterToolbarActivity<LoginPresenter>
    implements Injectable, LoginVista {

    /**
     * Package-private so they can be set through the user component built in inject().
     */
    LoginPresenter presenter;
    AppNavigator navigator;
    CardImagesRepository cardImagesRepository;
    AppLinkMatcher appLinkMatcher;
    private ActivityLoginBinding binding;
    private RecoverPasswordDialog recoverPasswordDialog;

    /**
     * Set once a login fails; saved and restored by LoginActivity$$Icepick so it survives
     * recreation.
     */
    @State boolean isInvalidEmailOrPassword;

    /**
     * Runs the refresh on the io scheduler without waiting for it: completion is ignored and any
     * error is only logged.
     */
    private void preloadCardImages() {
        cardImagesRepository.refreshCachedCardImages()
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(() -> {}, Timber::e);
    }

    /**
     * The field is null until forgot-password has been tapped, hence the check.
     */
    private void dismissRecoverPasswordDialog() {
        DialogFragment dialog = recoverPasswordDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hides the keyboard before asking the presenter to log in with the field values as typed.
     */
    private void submitLogin() {
        String email = binding.emailField.getText().toString();
        String password = binding.passwordField.getText();

        KeyboardUtils.hideKeyboardFromActivity(this);
        createPresenter().login(email, password);
    }

    private void trackAnalyticsEvent(int resId) {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication, resId);
    }

    /**
     * Any link the matcher recognises is treated as an account activation: the email is pre-filled
     * and its token is sent to the presenter for validation; with no match nothing happens.
     */
    private void handleActivationLink() {
        Intent intent = getIntent();
        LinkData linkData = appLinkMatcher.match(intent);

        if (linkData != null) {
            AccountActivation accountActivation = (AccountActivation) linkData;
            binding.emailField.setText(accountActivation.getEmail());
            createPresenter().validateAccountToken(accountActivation.getActivateAccountToken());
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void showInvalidPasswordError() {
        binding.passwordField.requestFocus();
        binding.passwordField.setFloatingError(getString(R.string.error_password_invalid));
    }

    @Override
    public void showValidationError() {
        NoTitleOkDialogFragment.newInstance(getString(R.string.error_validation_failed))
                .showDialog(getSupportFragmentManager());
    }

    /*
     * Login success
     */
    @Override
    public void onLoginSuccess() {
        AnalyticsUtil.updatePrimaryDimension(R.string.analytics_dimension_authenticated);
        // True only if a login failed earlier on this screen, including before a recreation.
        if (isInvalidEmailOrPassword) {
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication,
                    R.string.analytics_event_success_after_invalid_credentials);
        }

        preferences.setGettingStarted(false);
        // Other parts of the app learn of the login through this bus event.
        EventBus.INSTANCE.post(new AuthenticatedEvent(), true);
        String action = getIntent().getAction();
        // A caller that started this screen with this action gets RESULT_OK back and the screen
        // closes; any other start, including one with a null action, preloads card images and
        // navigates on.
        if (action != null && action.equals("ACTION_REQUEST_AUTHENTICATION")) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            preloadCardImages();
            navigator
                    .navigate(this);
        }
    }

    @Override
    public void hideLoading() {
        super.setLoading(false);
    }

    @Override
    public void showLoading() {
        super.setLoading(true);
    }

    @Override public void inject() {
        DaggerUserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(ISICApplication.getComponent(this));
        builder.userModule(new UserModule());
        builder.build().inject(this);
    }

    @Override
    public void showLoginFailed(String message) {
        // Recorded before the dialog is shown so a later success is tracked as success after
        // invalid credentials.
        isInvalidEmailOrPassword = true;
        getTracker(this).track(new ScreenView(getString(R.string.analytics_screen_invalid_credentials), this));

        SimpleOkDialogFragment.newInstance(getString(R.string.error_login_failed),
                getString(R.string.error_login_password_invalid)).showDialog(getSupportFragmentManager());
    }

    @Override
    public void handleServerError(CustomServerError customServerError) {
        // If the resolver handles the server error, any open forgot-password dialog is closed.
        AccountErrorResolver accountErrorResolver = new AccountErrorResolver(this);
        if (accountErrorResolver.handleError(customServerError)) {
            dismissRecoverPasswordDialog();
        }
    }

    @Override
    public void showInvalidEmailError() {
        binding.emailField.requestFocus();
        binding.emailField.setError(getString(R.string.error_email_invalid));
    }

    @Override
    public void onBackPressed() {
        // The navigator decides what back does; the default back behaviour runs only if it invokes
        // this callback, which returns null where Unit is expected.
        navigator.handleLogin(this,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        LoginActivity.super.onBackPressed();
                        return null;
                    }
                });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        final LoginIntent loginIntent = new LoginIntent(getIntent());

        // The activation banner is shown only when the intent is a deep link.
        binding.accountActivatedText.setVisibility(loginIntent.isDeepLink() ? View.VISIBLE : View.GONE);

        // ORing in the underline flag keeps the text's other paint flags.
        binding.forgotPasswordText.setPaintFlags(binding.forgotPasswordText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                trackAnalyticsEvent(R.string.analytics_event_forgot_password_pressed);
                // A new dialog is made on each tap; the field keeps only the latest one for
                // dismissal.
                recoverPasswordDialog = new RecoverPasswordDialog();
                recoverPasswordDialog.show(getSupportFragmentManager(), "reset");
            }
        });

        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                trackAnalyticsEvent(R.string.analytics_event_login_pressed);
                submitLogin();
            }
        });

        // Sets the initial enabled state once, before the watchers exist, from whatever text the
        // fields already hold.
        binding.signInButton.setEnabled(!TextUtils.isEmpty(binding.passwordField.getText().trim())
                && !TextUtils.isEmpty(binding.emailField.getText().toString().trim()));
        binding.emailField.addTextChangedListener(new EmailTextWatcher());
        binding.passwordField.addTextWatcher(new PasswordTextWatcher());

        String registerText = getString(R.string.label_menu_register);
        // Builds the prompt followed by the register label, then makes just the register part a
        // link that opens registration.
        String signUp = String.format("%1$s %2$s",
                getString(R.string.label_sign_up_do_not_have_isic_account),
                registerText
        );
        binding.signUpText.setText(signUp);
        TextViewExtsKt.highlightNoUnderline(binding.signUpText, registerText, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication,
                        R.string.analytics_event_dont_have_account_signup_pressed);
                startActivity(new RegisterIntent(LoginActivity.this));
                return null;
            }
        });
    }

    private class EmailTextWatcher extends BeforeAfterTextChangedWatcher {
        @Override public void afterTextChanged(Editable s) {
            binding.signInButton.setEnabled(!TextUtils.isEmpty(s.toString().trim())
                    && !TextUtils.isEmpty(binding.passwordField.getText()));
        }

        /**
         * Any edit clears the email error before the text changes.
         */
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.emailField.setError(null);
        }
    }

    private class PasswordTextWatcher extends BeforeAfterTextChangedWatcher {
        @Override public void afterTextChanged(Editable s) {
            binding.signInButton.setEnabled(!TextUtils.isEmpty(s.toString().trim())
                    && !TextUtils.isEmpty(binding.emailField.getText().toString().trim()));
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.passwordField.setFloatingError(null);
        }
    }

    @Override
    public void onDestroy() {
        DialogFragment dialog = recoverPasswordDialog;
        if (dialog != null) {
            // dismissAllowingStateLoss avoids the exception dismiss throws once the activity's
            // state has been saved, which may already be the case by onDestroy.
            dialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    /**
     * Leaves onTextChanged empty so each watcher only implements the before and after hooks.
     */
    private static abstract class BeforeAfterTextChangedWatcher implements TextWatcher {
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Hides the keyboard and asks the presenter for the user profile.
     */
    @Override
    public void onSubmitPressed() {
        KeyboardUtils.hideKeyboardFromActivity(this);
        createPresenter().getUserProfile();
    }
    /**
     * handleActivationLink runs here, after onCreate has created the binding, because it writes
     * into emailField.
     */
    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        toolbarDelegate.setTitle(getString(R.string.label_menu_log_in));
        handleActivationLink();
    }

    @Override
    public void showNetworkError() {
        NetworkUtils.showNoInternetDialog(this, getSupportFragmentManager());
    }

    @Override
  public void showValidationSuccess() {
        NoTitleOkDialogFragment.newInstance(getString(R.string.label_dialog_validation_successful))
                .showDialog(getSupportFragmentManager());
    }

    @Override public Activity getActivity() {
        return this;
    }
}
