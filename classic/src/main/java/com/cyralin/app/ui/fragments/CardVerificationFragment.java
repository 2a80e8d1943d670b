/*
 * Collects a card number and holder name, checks the number locally, and hands both to the
 * presenter for remote verification. The presenter answers through the CardVerificationVista
 * methods, which show retry dialogs, error dialogs or toasts, or report success. The host activity
 * must implement CardVerificationProcess: onAttach stores it, and onActivityCreated prefills the
 * fields from a matched app link before calling onFragmentReady. On success, the email from that
 * link is copied onto the Verification before it goes to the host. Most dialogs live in the child
 * fragment manager and are looked up by tag, so one that is already showing is reused rather than
 * stacked.
 */
package com.cyralin.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.events.ScreenView;
import com.cyralin.app.analytics.events.card.CardValidityCheckUnSuccesful;
import com.cyralin.app.applinks.AppLinkMatcher;
import com.cyralin.app.applinks.entities.CardRegistration;
import com.cyralin.app.applinks.entities.LinkData;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.base.PresenterFragment;
import com.cyralin.app.dagger.components.DaggerCardComponent;
import com.cyralin.app.dagger.modules.CardModule;
import com.cyralin.app.databinding.FragmentCardVerificationBinding;
import com.cyralin.app.extensions.FragmentExtsKt;
import com.cyralin.app.extensions.TextViewExtsKt;
import com.cyralin.app.intent.LoginIntent;
import com.cyralin.app.intent.SupportIntent;
import com.cyralin.app.model.entities.Verification;
import com.cyralin.app.presenters.CardVerificationPresenter;
import com.cyralin.app.ui.fragments.dialog.BaseDialogFragment;
import com.cyralin.app.ui.fragments.dialog.CardActivationRequiredDialog;
import com.cyralin.app.ui.fragments.dialog.CardCheckedFailedDialog;
import com.cyralin.app.ui.fragments.dialog.CardEnterBirthdayDialog;
import com.cyralin.app.ui.fragments.dialog.CardEnterNameDialog;
import com.cyralin.app.ui.fragments.dialog.CardEnterNumberDialog;
import com.cyralin.app.util.ErrorMessage;
import com.cyralin.app.util.KeyboardUtils;
import com.cyralin.app.util.NetworkUtils;
import com.cyralin.app.util.ToastUtils;
import com.cyralin.app.util.validation.CardNumberValidator;
import com.cyralin.app.util.validation.exceptions.ValidationException;
import com.cyralin.app.vista.CardVerificationVista;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.jool.isic.R;

import timber.log.Timber;

public final class CardVerificationFragment extends PresenterFragment<CardVerificationPresenter> implements Injectable, CardVerificationVista
{
    /**
     * Both fields are package-private so the injector class in this package can assign them;
     * inject() fills them through the card component.
     */
    CardVerificationPresenter presenter;
    AppLinkMatcher appLinkMatcher;

    /**
     * The attached activity cast to the callback contract; it receives the ready and completed
     * events.
     */
    private CardVerificationProcess verificationProcess;

    /**
     * Email taken from a matched app link; it stays null when no link matched and is copied onto
     * the Verification on success.
     */
    private String email;

    @Override
    public void inject()
    {
        // Builds a card component from the application component plus a new CardModule, then
        // injects this fragment; getActivity() must be non-null here.
        DaggerCardComponent.Builder builder = DaggerCardComponent.builder();
        builder.setAppComponent(ISICApplication.getComponent(getActivity()));
        builder.setCardModule(new CardModule());
        builder.build().inject(this);
    }

    @Override
    public CardVerificationPresenter getPresenter()
    {
        return presenter;
    }

    /**
     * Contract the host activity must implement, or onAttach throws. onFragmentReady fires after
     * the fields are prefilled, and onVerificationCompleted fires after the presenter reports
     * success.
     */
    public interface CardVerificationProcess
    {
        void onFragmentReady();

        void onVerificationCompleted(Verification verification);
    }

    /**
     * Assigned in onCreateView; the getters, watchers and dialog callbacks all read it, so they
     * may run only while the view exists.
     */
    private FragmentCardVerificationBinding binding;

    private String getCardNumber()
    {
        return binding.cardNumber.getText().toString();
    }

    private String getCardHolderName()
    {
        return binding.studentName.getText().toString();
    }

    /**
     * The button is enabled only when both fields are non-empty; for example, number "123" with an
     * empty name leaves it disabled. The hasError binding variable is set to the same flag.
     */
    private void updateButtonState()
    {
        boolean enable = !TextUtils.isEmpty(binding.studentName.getText()) && !TextUtils.isEmpty(binding.cardNumber.getText().toString());
        binding.checkButton.setEnabled(enable);
        binding.setHasError(enable);

    }

    /**
     * Shown through the fragment's own manager, not the child one, and without a tag lookup; only
     * the positive button gets the listener.
     */
    private void showDialog(String title, String message, String positiveText, String negativeText, final Function0<Unit> listener)
    {
        BaseDialogFragment dialog = BaseDialogFragment.newInstanceWithNegative(title, message, positiveText, negativeText);
        dialog.setPositiveListener(listener);
        dialog.showDialog(getFragmentManager());
    }

    /**
     * Shared by the three already-attached errors. The positive button logs an analytics action
     * and then opens login.
     */
    private void showProfileErrorDialog(int messageRes)
    {
        showDialog(
                getString(R.string.label_check_isic_card_title),
                getString(messageRes),
                getString(R.string.label_login_login),
                getString(R.string.general_error_please_try_again),
                new Function0<Unit>()
                {
                    @Override
                    public Unit invoke()
                    {
                        AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication, R.string.analytics_event_card_has_profile_error_login_pressed);
                        startActivity(new LoginIntent(getContext()));
                        return null;
                    }
                }
        );
    }

    /**
     * Clears any error on the card field before each edit, so a stale message goes away as soon as
     * the user types; the button state is rechecked after the edit.
     */
    private final class CardTextWatcher implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2)
        {
            binding.cardNumber.setError(null);
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            updateButtonState();
        }
    }

    /**
     * Name edits only recheck the button state.
     */
    private final class NameTextWatcher implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            updateButtonState();
        }
    }

    private void showFragment(AppCompatDialogFragment dialog, String tag)
    {
        dialog.show(getFragmentManager(), tag);
    }

    @Override
    public void setLoading(boolean loading)
    {
        super.setLoading(loading);
    }

    @Override
    public void showNetworkError()
    {
        NetworkUtils.showNoInternetDialog(getContext(), getChildFragmentManager());
    }

    @Override
    public void showGenericError()
    {
        // Maps the fixed code -3000 through ErrorMessage to a string resource and shows that as a
        // toast.
        ToastUtils.showToastFromResource(getContext(), ErrorMessage.INSTANCE.getMappedResource(-3000));
    }

    @Override
    public void showNotStartedDialog(String date)
    {
        // A tag lookup finds a dialog that is already in the child manager, and the isAdded check
        // keeps it from being shown twice. The "{date}" placeholder in the message is replaced by
        // the date the presenter passes in.
        FragmentManager fm = getChildFragmentManager();
        BaseDialogFragment dialog = (BaseDialogFragment) fm.findFragmentByTag("tag-dialog-not-started");
        if (dialog == null)
        {
            dialog = BaseDialogFragment.newInstance(
                    getString(R.string.error_card_validity_start_in_future),
                    getString(R.string.error_card_number_valid_in_future).replace("{date}", date),
                    getString(R.string.general_ok)
            );
        }

        if (!dialog.isAdded())
        {
            dialog.show(fm, "tag-dialog-not-started");
        }
    }

    @Override
    public void showEnterNameDialog()
    {
        // Second-retry path. A new dialog is built each time and shown without a tag lookup. On
        // confirm, the name goes into the field and verifyCardWithSecondRetry runs with the
        // current number and the new name.
        CardEnterNameDialog dialog = CardEnterNameDialog.newInstance(getCardNumber(), getCardHolderName());

        dialog.setOnConfirm(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String name) {
                binding.cardNumber.setText(getCardNumber());
                binding.studentName.setText(name);
                getPresenter().verifyCardWithSecondRetry(getCardNumber(), name);
                return null;
            }
        });
        showFragment(dialog, "tag-dialog-enter-name");
    }

    @Override
    public void showEnterNumberDialog()
    {
        // First-retry path, also reached from submitCard when local validation fails. The listener
        // is set only when the dialog is not already added. On confirm, the new number replaces
        // the field and verifyCardWithFirstRetry runs with it and the current name.
        FragmentManager fm = getChildFragmentManager();
        CardEnterNumberDialog dialog = (CardEnterNumberDialog) fm.findFragmentByTag("tag-dialog-enter-card-number");
        if (dialog == null)
        {
            dialog = CardEnterNumberDialog.newInstance(getCardNumber());
        }
        if (!dialog.isAdded())
        {
            dialog.setOnConfirm(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String number) {
                    binding.cardNumber.setText(number);
                    binding.studentName.setText(getCardHolderName());
                    getPresenter().verifyCardWithFirstRetry(number, getCardHolderName());
                    return null;
                }
            });
            dialog.show(fm, "tag-dialog-enter-card-number");
        }
    }

    @Override
    public void showEnterBirthdayDialog()
    {
        // The picked date string and the current card number are passed to verifyDateOfBirth.
        FragmentManager fm = getChildFragmentManager();
        CardEnterBirthdayDialog dialog = (CardEnterBirthdayDialog) fm.findFragmentByTag("tag-dialog-enter-birthday");
        if (dialog == null)
        {
            dialog = new CardEnterBirthdayDialog();
        }
        if (!dialog.isAdded())
        {
            dialog.setOnDateSelectedListener(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String date) {
                    getPresenter().verifyDateOfBirth(getCardNumber(), date);
                    return null;
                }
            });
            dialog.show(fm, "tag-dialog-enter-birthday");
        }
    }

    @Override
    public void showCheckFailedDialog()
    {
        FragmentManager fm = getChildFragmentManager();
        CardCheckedFailedDialog dialog = (CardCheckedFailedDialog) fm.findFragmentByTag("tag-dialog-card-check-failed");
        if (dialog == null)
        {
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // presenter calls this.
            dialog = CardCheckedFailedDialog.newFailedInstance(requireContext(), false);
        }
        if (!dialog.isAdded())
        {
            dialog.show(fm, "tag-dialog-card-check-failed");
        }
    }

    @Override
    public void showCardExpiredDialog()
    {
        // The positive button opens the support screen; the negative one only closes the dialog.
        showDialog(getString(R.string.label_dialog_card_expired_title),
                getString(R.string.label_signup_card_expired_visit_faq),
                getString(R.string.label_menu_support),
                getString(R.string.general_cancel),
                new Function0<Unit>()
                {
                    @Override
                    public Unit invoke()
                    {
                        startActivity(new SupportIntent(getContext()));
                        return null;
                    }
                });
    }

    @Override
    public void showActivationRequiredDialog()
    {
        FragmentManager fm = getChildFragmentManager();
        CardActivationRequiredDialog dialog = (CardActivationRequiredDialog) fm.findFragmentByTag("tag-dialog-card-activation-required");
        if (dialog == null)
        {
            dialog = CardActivationRequiredDialog.newInstance(getContext());
        }

        if (!dialog.isAdded())
        {
            dialog.show(fm, "tag-dialog-card-activation-required");
        }
    }

    @Override
    public void showAlreadyAttachedInactiveError()
    {
        // Each of these three methods only picks the message for one profile state and reuses
        // showProfileErrorDialog.
        showProfileErrorDialog(R.string.error_card_number_already_attached_inactive_profile);
    }

    @Override
    public void showAlreadyAttachedPendingError()
    {
        showProfileErrorDialog(R.string.error_card_number_already_attached_pending_profile);
    }

    @Override
    public void showAlreadyAttachedActiveError()
    {
        showProfileErrorDialog(R.string.error_card_number_already_attached_active_profile);
    }

    @Override
    public void trackValidityFailure(int errorCode)
    {
        // Skips tracking while detached, since getTracker needs an activity.
        if (getActivity() != null)
        {
            getTracker(getActivity()).track(new CardValidityCheckUnSuccesful(errorCode));
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements CardVerificationProcess.
        verificationProcess = (CardVerificationProcess) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_verification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A screen view is logged on every resume, so coming back from another activity logs it
        // again.
        FragmentExtsKt.runOnActivity(this, new Function1<Activity, Unit>()
        {
            @Override
            public Unit invoke(Activity activity)
            {
                getTracker(activity).track(new ScreenView(getString(R.string.analytics_screen_card_validity_check), activity));
                return null;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        binding.cardNumber.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // The keyboard send action takes the same submit path as the button, without the
                // button's analytics event, and returns true to consume the action.
                if (actionId == EditorInfo.IME_ACTION_SEND)
                {
                    submitCard();
                    return true;
                }
                return false;
            }
        });
        binding.cardNumber.addTextChangedListener(new CardTextWatcher());
        binding.studentName.addTextChangedListener(new NameTextWatcher());

        binding.checkButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                trackEvent(R.string.analytics_event_check_pressed);
                submitCard();
            }
        });

        // Sets the initial button state; text written later by populateFromIntent fires the
        // watchers, which update it again.
        updateButtonState();

        String login = getString(R.string.label_menu_log_in);
        // The text is built as "prompt login", and only the login word is made clickable to open
        // login.
        binding.loginText.setText(String.format("%1$s %2$s", getString(R.string.label_sign_up_already_have_isic_account), login));
        TextViewExtsKt.highlightNoUnderline(binding.loginText, login, new Function0<Unit>()
        {
            @Override
            public Unit invoke()
            {
                startActivity(new LoginIntent(getContext()));
                return null;
            }
        });
    }

    private void trackEvent(int action)
    {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication, action);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Fields are filled before onFragmentReady, so the host sees any prefilled values when it
        // is notified.
        populateFromIntent();

        verificationProcess.onFragmentReady();
    }

    private void populateFromIntent()
    {
        // getActivity() is assumed non-null. A matched link must be a CardRegistration, or the
        // cast throws. When nothing matches, the fields and email are left as they are.
        Activity activity = getActivity();
        Intent intent = activity.getIntent();

        LinkData data = appLinkMatcher.match(intent);
        if (data != null)
        {
            CardRegistration registration = (CardRegistration) data;
            email = registration.getEmail();
            binding.cardNumber.setText(registration.getCardNumber());
            binding.studentName.setText(registration.getCardHolderName());
        }
    }

    private void submitCard()
    {
        // The keyboard is hidden before validation so the dialogs that may follow are not covered.
        // The number is checked locally first: on failure the exception is logged and the number
        // dialog opens instead of calling the presenter; on success the raw texts of both fields
        // are sent.
        KeyboardUtils.hideKeyboardFromActivity(getActivity());

        String cardHolder = binding.studentName.getText().toString();
        String cardNumber = binding.cardNumber.getText().toString();
        try
        {
            CardNumberValidator validator = new CardNumberValidator(cardNumber);
            validator.validate();
            getPresenter().verifyCard(cardNumber, cardHolder);
        }
        catch (ValidationException e)
        {
            Timber.e(e);
            showEnterNumberDialog();
        }
    }

    @Override
    public void onVerificationSuccess(Verification verification)
    {
        // The email can be null when no app link matched; it is set before the verification is
        // handed to the host.
        trackEvent(R.string.analytics_event_card_validity_check_successful);
        verification.setEmail(email);
        verificationProcess.onVerificationCompleted(verification);
    }
}
