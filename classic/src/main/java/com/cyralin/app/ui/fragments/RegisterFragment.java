/*
 * Drives the account sign-up screen: it reads a Verification from its arguments, shows the card
 * number and cardholder name, and collects an email typed twice, a password and a terms agreement.
 * Three text watchers and the checkbox listener each recompute isFormValid over the whole form, so
 * the register button is enabled only while every rule holds at once. Pressing it hands the email,
 * password and verification keys to RegisterPresenter, which reports back through the
 * RegisterVista methods (loading, success, errors, card activation). The host activity must
 * implement UserRegistrationProcess, and leaving the view logs analytics for any email or password
 * still invalid.
 */
package com.cyralin.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.events.ScreenView;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.base.PresenterFragment;
import com.cyralin.app.dagger.components.DaggerUserComponent;
import com.cyralin.app.dagger.modules.UserModule;
import com.cyralin.app.databinding.FragmentRegisterBinding;
import com.cyralin.app.extensions.FragmentExtsKt;
import com.cyralin.app.extensions.IsicCardExtsKt;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.extensions.TextViewExtsKt;
import com.cyralin.app.intent.PrivacyIntent;
import com.cyralin.app.intent.TermsIntent;
import com.cyralin.app.intent.WelcomeIntent;
import com.cyralin.app.model.entities.Verification;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.RegisterPresenter;
import com.cyralin.app.ui.fragments.dialog.BaseDialogFragment;
import com.cyralin.app.ui.fragments.dialog.CardActivationRequiredDialog;
import com.cyralin.app.ui.fragments.dialog.NoTitleOkDialogFragment;
import com.cyralin.app.ui.fragments.dialog.SimpleOkDialogFragment;
import com.cyralin.app.util.KeyboardUtils;
import com.cyralin.app.util.validation.EmailValidator;
import com.cyralin.app.util.validation.PasswordValidator;
import com.cyralin.app.util.validation.exceptions.ValidationException;
import com.cyralin.app.vista.RegisterVista;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.jool.isic.R;

import timber.log.Timber;

public final class RegisterFragment extends PresenterFragment<RegisterPresenter> implements Injectable, RegisterVista {
    /**
     * Set by inject() through the component built there; finishOrShowWelcome reads its
     * getting-started flag to pick where to go after sign-up.
     */
    @Inject
    GeneralPreferenceHelper preferenceHelper;
    @Inject
    RegisterPresenter presenter;

    /**
     * The host activity cast in onAttach; a host that does not implement the interface makes that
     * cast throw ClassCastException.
     */
    private UserRegistrationProcess registrationProcess;
    private FragmentRegisterBinding binding;
    private String isicNumber;
    private String cardholderName;
    private String email;

    /**
     * Read from the "arg-verification" argument in onActivityCreated; submitRegistration later
     * takes the access key and verification id from it.
     */
    private Verification verification;

    /**
     * Attached to confirmEmailField, whose text getEmail also reads, so the fresh editable text
     * stands in for getEmail while the other inputs are read from the form.
     */
    private class EmailWatcher extends DefaultWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            String email = editable.toString().trim();
            String confirmEmail = RegisterFragment.this.getConfirmEmail();
            String password = RegisterFragment.this.getPassword();
            boolean agreed = binding.agreementCheck.isChecked();
            binding.registerButton.setEnabled(isFormValid(email, confirmEmail, password, agreed));
        }
    }

    /**
     * Attached to emailField, the field getConfirmEmail reads, so the fresh editable text takes
     * the confirm-email slot of isFormValid.
     */
    private class ConfirmEmailWatcher extends DefaultWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            String email = RegisterFragment.this.getEmail();
            String confirmEmail = editable.toString().trim();
            String password = RegisterFragment.this.getPassword();
            boolean agreed = binding.agreementCheck.isChecked();
            binding.registerButton.setEnabled(isFormValid(email, confirmEmail, password, agreed));
        }
    }

    private class PasswordWatcher extends DefaultWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            String email = RegisterFragment.this.getEmail();
            String confirmEmail = RegisterFragment.this.getConfirmEmail();
            // Unlike the two email values, the password is not trimmed, so leading or trailing
            // spaces reach PasswordValidator.
            String password = editable.toString();
            boolean agreed = binding.agreementCheck.isChecked();
            binding.registerButton.setEnabled(isFormValid(email, confirmEmail, password, agreed));
        }
    }

    /**
     * One instance is set on each email field; either field losing focus re-runs both checks over
     * the current values of both fields.
     */
    private class EmailFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                checkEmailValid();
                checkEmailMatch();
            }
        }

        private void checkEmailMatch() {
            String email = RegisterFragment.this.getEmail();
            String confirmEmail = RegisterFragment.this.getConfirmEmail();
            // Two blank values count as a match, so an empty form shows no mismatch error here.
            boolean matchingCheck = StringExtsKt.isEqualOrBothBlank(email, confirmEmail);

            // The mismatch error appears only once emailField holds non-blank text, so it does not
            // fire while the second entry is still empty; the error goes on emailField.
            if (!matchingCheck && !StringExtsKt.isNullOrBlank(confirmEmail)) {
                binding.emailField.showErrorIcon();
                binding.emailField.setError(getString(R.string.error_email_addresses_do_not_match));
            }
            else {
                binding.emailField.hideIndicators();
                binding.emailField.setError(null);
            }
        }

        private void checkEmailValid() {
            try {
                // Validates the confirmEmailField value (via getEmail) and shows or clears the
                // invalid-email error on that same field.
                new EmailValidator(RegisterFragment.this.getEmail(), false).validate();
                binding.confirmEmailField.hideIndicators();
                binding.confirmEmailField.setError(null);
            }
            catch (ValidationException e) {
                Timber.e(e);
                binding.confirmEmailField.showErrorIcon();
                binding.confirmEmailField.setError(getString(R.string.error_email_invalid));
            }
        }
    }

    /**
     * Gives the watchers empty beforeTextChanged and onTextChanged bodies so each subclass
     * overrides only afterTextChanged.
     */
    private abstract class DefaultWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    }

    // Refuses the text selection action mode, so the email fields offer no copy or paste.
    private static class CustomActionMode implements android.view.ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(android.view.ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(android.view.ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode actionMode) {}
    }

    /**
     * During getting-started the activity is simply finished; otherwise the welcome screen starts
     * with NEW_TASK and CLEAR_TASK, which drops the existing back stack so back does not return to
     * sign-up.
     */
    private void finishOrShowWelcome() {
        if (preferenceHelper.isGettingStarted()) {
            requireActivity().finish();
        }
        else {
            Intent intentWelcome = new WelcomeIntent(requireActivity());
            intentWelcome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentWelcome);
        }
    }

    private String getPassword() {
        return binding.passwordField.getText();
    }

    /**
     * Reads emailField and trims it; the watchers and checks treat this as the confirm-email
     * value.
     */
    private String getConfirmEmail() {
        return binding.emailField.getText().trim();
    }

    /**
     * Reads confirmEmailField and trims it; this value is the one validated and sent to the
     * presenter.
     */
    private String getEmail() {
        return binding.confirmEmailField.getText().trim();
    }

    private boolean isFormValid(String email,
                                String confirmEmail,
                                String password,
                                boolean termsAgreed) {
        try {
            new EmailValidator(email).validate();
            new PasswordValidator(password).validate();
        }
        catch (ValidationException e) {
            Timber.e(e);
            return false;
        }
        return StringExtsKt.isEqualOrBothBlank(email, confirmEmail) && termsAgreed;
    }

    /**
     * The only supported way to build the fragment: onActivityCreated throws IllegalStateException
     * when the arguments bundle is missing.
     */
    public static RegisterFragment newInstance(Verification verification) {
        Bundle args = new Bundle();
        args.putParcelable("arg-verification", verification);

        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public RegisterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showSignUpSuccess() {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication,
                R.string.analytics_event_sign_up_successful);
        // Both the OK button and cancelling run finishOrShowWelcome, so every way of closing the
        // dialog leaves the sign-up screen.
        BaseDialogFragment dialog = SimpleOkDialogFragment.newInstance(
                getString(R.string.label_signup_success_title),
                getString(R.string.label_signup_success)
        );
        dialog.setPositiveListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finishOrShowWelcome();
                return null;
            }
        });
        dialog.setCancelListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finishOrShowWelcome();
                return null;
            }
        });
        dialog.showDialog(getFragmentManager());
    }

    @Override
    public void showNoInternetConnection() {
        NoTitleOkDialogFragment.newInstance(getString(R.string.error_no_internet_connection))
                .showDialog(getFragmentManager());
    }

    @Override
    public void hideLoading() {
        super.setLoading(false);
    }

    @Override
    public void showLoading() {
        super.setLoading(true);
    }

    @Override
    public void inject() {
        DaggerUserComponent.builder()
                .appComponent(ISICApplication.getComponent(getContext()))
                .userModule(new UserModule())
                .build()
                .inject(this);
    }

    @Override
    public void showErrorMessage(String message, int logPathRes) {
        // A logPathRes of -1 means no screen view is tracked; any other value is resolved as a
        // string resource and logged as a screen view before the message dialog appears.
        if (logPathRes != -1) {
            FragmentExtsKt.runOnActivity(this, new Function1<Activity, Unit>() {
                @Override
                public Unit invoke(Activity activity) {
                    getTracker(activity).track(new ScreenView(getString(logPathRes), activity));
                    return null;
                }
            });
        }

        NoTitleOkDialogFragment.newInstance(message).showDialog(getFragmentManager());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host is told registration has started each time this runs, before the arguments are
        // checked.
        registrationProcess.initRegistration();

        Bundle args = getArguments();
        if(args == null) {
            throw new IllegalStateException("Please use newInstance() to create this fragment instead");
        }
        verification = args.getParcelable("arg-verification");

        isicNumber = verification.getIsicNumber();
        cardholderName = verification.getCardholderName();
        email = verification.getEmail();

        // Runs here rather than in onCreateView because the card number, name and email are only
        // known after the verification is read.
        populateFields();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        registrationProcess = (UserRegistrationProcess) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);

        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication,
                        R.string.analytics_event_sign_up_pressed);
                RegisterFragment.this.submitRegistration();
            }
        });

        setupTermsAndPolicy();

        // Starts disabled; only a watcher or the checkbox listener enables it, once isFormValid
        // returns true.
        binding.registerButton.setEnabled(false);

        binding.confirmEmailField.addTextWatcher(new EmailWatcher());
        binding.emailField.addTextWatcher(new ConfirmEmailWatcher());
        binding.passwordField.addTextWatcher(new PasswordWatcher());

        // Both email fields get the refusing callback, so neither value can be copied or pasted
        // from the other.
        binding.confirmEmailField.setCustomSelectionActionModeCallback(new CustomActionMode());
        binding.emailField.setCustomSelectionActionModeCallback(new CustomActionMode());

        binding.confirmEmailField.setOnFocusChangeListener(new EmailFocusChangeListener());
        binding.emailField.setOnFocusChangeListener(new EmailFocusChangeListener());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The checks run before super.onDestroyView so the binding fields they read are still
        // present.
        trackInvalidEmailOnLeave();
        trackInvalidPasswordOnLeave();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentExtsKt.runOnActivity(this, new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                getTracker(activity).track(
                        new ScreenView(getString(R.string.analytics_screen_sign_up), activity));
                return null;
            }
        });
    }

    private void submitRegistration() {
        String email = getEmail();
        String password = getPassword();

        // The keyboard is hidden before the request so it does not cover the loading state or
        // result dialogs.
        KeyboardUtils.hideKeyboardFromActivity(requireActivity());

        // The numeric verification id is passed as its String form.
        getPresenter().register(email, password, verification.getAccessKey(), String.valueOf(verification.getVerificationId()));
    }

    private void populateFields() {
        binding.studentIdView.setText(IsicCardExtsKt.formatCardNumber(isicNumber));
        binding.nameView.setText(cardholderName);

        // A non-empty email from the verification prefills confirmEmailField, the field read as
        // the email; otherwise it stays empty for the user to type.
        if(!TextUtils.isEmpty(email))
            binding.confirmEmailField.setText(email);
    }

    private void setupTermsAndPolicy() {
        binding.agreementCheck.setText((R.string.label_sign_up_terms_of_use_policy_agreement));

        // Titles and listeners are paired by index: the first highlighted segment opens the terms
        // screen, the second the privacy screen.
        String[] segmentTitles = new String[]{
                getString(R.string.label_menu_terms_of_use),
                getString(R.string.label_title_policy_and_privacy)
        };

        Function0[] segmentListeners = new Function0[]{
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        startActivity(new TermsIntent(requireActivity()));
                        return null;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        startActivity(new PrivacyIntent(requireActivity()));
                        return null;
                    }
                }
        };

        TextViewExtsKt.highlightSegments(binding.agreementCheck, R.color.greeny_blue, segmentTitles, segmentListeners);

        binding.agreementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String email = getEmail();
                String confirmEmail = getConfirmEmail();
                String password = getPassword();
                // Uses the isChecked argument because it carries the new state of the box that
                // just changed.
                binding.registerButton.setEnabled(isFormValid(email, confirmEmail, password, isChecked));
            }
        });
    }

    private void trackInvalidEmailOnLeave() {
        String confirmEmail = binding.confirmEmailField.getText();
        String email = binding.emailField.getText();

        boolean isInvalid = false;

        try {
            EmailValidator confirmEmailValidator = new EmailValidator(confirmEmail, false);
            confirmEmailValidator.validate();
        }
        catch (ValidationException e) {
            Timber.e(e);
            isInvalid = true;
        }

        boolean isMismatch = !StringExtsKt.isNullOrBlank(email) && !StringExtsKt.isEqualOrBothBlank(confirmEmail, email);

        if(isInvalid || isMismatch) {
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication,
                    R.string.analytics_invalid_email_validation_leave);
        }
    }

    /**
     * Sends one analytics event when the current password fails PasswordValidator; a passing
     * password sends nothing.
     */
    private void trackInvalidPasswordOnLeave() {
        String password = binding.passwordField.getText();
        PasswordValidator passwordValidator = new PasswordValidator(password, false);

        try {
            passwordValidator.validate();
        }
        catch (ValidationException e) {
            Timber.e(e);
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication,
                    R.string.analytics_invalid_password_validation_leave);
        }
    }

    @Override
    public void showCardActivationRequired() {
        // The dialog is looked up by tag in the child fragment manager so repeated calls reuse an
        // existing one, and it is shown only if not already added, so at most one copy is on
        // screen.
        FragmentManager fragmentManager = RegisterFragment.this.getChildFragmentManager();
        CardActivationRequiredDialog dialog = (CardActivationRequiredDialog) fragmentManager.findFragmentByTag(
                "tag-card-activation-required-dialog"
        );

        if (dialog == null) {
            dialog = CardActivationRequiredDialog.newInstance(RegisterFragment.this.getContext());
        }
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, "tag-card-activation-required-dialog");
        }
    }

    /**
     * Implemented by the host activity; initRegistration is called from every onActivityCreated of
     * this fragment.
     */
    public interface UserRegistrationProcess {
        void initRegistration();
    }
}
