/*
 * Lets the user choose how the app asks for authentication, using a radio group with buttons for
 * device lock, app password and never ask. The injected SettingsPresenter holds the current
 * AuthMethod. A checked-change listener turns radio checks into presenter calls, and the presenter
 * answers through the SettingsVista callbacks, which open a confirmation dialog or a security
 * prompt. Cancelling the dialog puts the radio group back to the presenter's method, and
 * confirming hands the method to changeAuthMethod. getViewHolder builds a new holder around the
 * bound radio button on each call, so the holders keep no state between calls.
 */
package com.cyralin.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.dagger.components.DaggerCardComponent;
import com.cyralin.app.dagger.modules.CardModule;
import com.cyralin.app.databinding.ActivitySettingsBinding;
import com.cyralin.app.presenters.SettingsPresenter;
import com.cyralin.app.ui.fragments.dialog.authentication.AuthMethodChangeConfirmationDialog;
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic.AuthViewHolder;
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.settings.AppPasswordViewHolder;
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.settings.DeviceLockViewHolder;
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.settings.EmptyViewHolder;
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.settings.NeverAskViewHolder;
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.settings.SettingsAuthViewHolder;
import com.cyralin.app.usecase.card.AuthMethod;
import com.cyralin.app.util.DeviceUtils;
import com.cyralin.app.vista.SettingsVista;

import javax.inject.Inject;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_settings)
public final class SettingsActivity extends PresenterToolbarActivity<SettingsPresenter> implements Injectable, SettingsVista {

    /**
     * Fixed tag under which the confirmation dialog is added to the fragment manager.
     */
    private static final String dialogTag = AuthMethodChangeConfirmationDialog.class.getSimpleName();
    /**
     * Filled by inject(). createPresenter returns this field, so every presenter call here needs
     * inject to have run first.
     */
    @Inject
    SettingsPresenter presenter;
    /**
     * Set in onCreate; all radio group and view holder access goes through it.
     */
    private ActivitySettingsBinding binding;

    @Override
    public void inject() {
        // Builds a card component on top of the application component and injects this activity's
        // fields, which sets presenter.
        DaggerCardComponent.Builder builder = DaggerCardComponent.builder();
        builder.setAppComponent(ISICApplication.getComponent(this));
        builder.setCardModule(new CardModule());
        builder.build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // When DeviceUtils.isScreenLockUnset reports true, the device-lock choice and its
        // separator are hidden so that option can't be picked.
        if (DeviceUtils.isScreenLockUnset(this)) {
            binding.fingerprintOrPin.setVisibility(View.GONE);
            binding.fingerprintOrPinSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SettingsPresenter presenter = createPresenter();
        AuthMethod authMethod = presenter.getAuthMethod();
        // The stored method is checked before the listener is attached, so this first check does
        // not pass through OnAuthenticationMethodCheckedChangeListener and change the presenter.
        checkMethod(authMethod);
        binding.authenticationMethod.setOnCheckedChangeListener(new OnAuthenticationMethodCheckedChangeListener());
    }

    @Override
    public void onViewRestored() {
        SettingsVista.super.onViewRestored();
        // Re-syncs the radio group with the presenter's method after the view is restored.
        restoreCheckedMethod();
    }

    private void restoreCheckedMethod() {
        SettingsPresenter presenter = createPresenter();
        AuthMethod currentMethod = presenter.getAuthMethod();
        // NONE has no button, so every button is cleared, and the listener ignores the NO_ID
        // callback that clearCheck produces.
        if (currentMethod == AuthMethod.NONE) {
            binding.authenticationMethod.clearCheck();
        } else {
            SettingsAuthViewHolder holder = getViewHolder(currentMethod);
            holder.setChecked(true);
        }
    }

    private void checkMethod(AuthMethod method) {
        SettingsAuthViewHolder holder = getViewHolder(method);
        holder.setChecked(true);
    }

    private void showConfirmationDialog(final AuthMethod authMethod) {
        AuthViewHolder holder = getViewHolder(authMethod);
        // The dialog titles come from the view holder of the method being confirmed, not the one
        // currently stored.
        AuthMethodChangeConfirmationDialog dialog = AuthMethodChangeConfirmationDialog.newInstance(holder.getTitle(), holder.getConfirmationTitle());
        dialog.setCallback(new AuthMethodChangeConfirmationDialog.Callback() {
            @Override
            public void onCancel() {
                // Cancel reverts the radio group to the method the presenter still holds.
                restoreCheckedMethod();
            }

            @Override
            public void onConfirm() {
                createPresenter().changeAuthMethod(authMethod);
            }
        });
        dialog.show(getSupportFragmentManager(), dialogTag);
    }

    private void trackMethodSelected(AuthMethod authMethod) {
        // A value of -1 marks methods with no analytics event, such as NONE, so nothing is tracked
        // for them.
        int event;
        switch (authMethod) {
            case FINGERPRINT_PIN_CODE:
                event = R.string.analytics_event_use_biometric_or_code_pressed;
                break;
            case APP_PASSWORD:
                event = R.string.analytics_event_isic_password_pressed;
                break;
            case NEVER_ASK:
                event = R.string.analytics_event_no_authentication_required_pressed;
                break;
            default:
                event = -1;
        }
        if (event != -1) {
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_settings_menu, event);
        }
    }

    /**
     * Any id other than the two listed maps to NEVER_ASK, including -1, which RadioGroup returns
     * when nothing is checked.
     */
    private AuthMethod methodForButtonId(int id) {
        switch (id) {
            case R.id.fingerprint_or_pin:
                return AuthMethod.FINGERPRINT_PIN_CODE;
            case R.id.app_password:
                return AuthMethod.APP_PASSWORD;
            default:
                return AuthMethod.NEVER_ASK;
        }
    }

    private AuthMethod getCheckedMethod() {
        return methodForButtonId(binding.authenticationMethod.getCheckedRadioButtonId());
    }

    @Override
    public void onSelectionCancelled() {
        restoreCheckedMethod();
    }

    @Override
    public void onMethodChanged(AuthMethod current, AuthMethod changed) {
        // Example: going from APP_PASSWORD to NEVER_ASK shows the prompt for APP_PASSWORD with the
        // NEVER_ASK title and the APP_PASSWORD description.
        AuthViewHolder holder = getViewHolder(current);
        int title = getViewHolder(changed).getTitle();
        showMethodInfo(current, title, holder.getDescription());
    }

    @Override
    public void onSettingsSaved() {
        createPresenter().saveAuthMethod();
    }

    @Override
    public void onConfirmationRequested() {
        // Confirms whichever method the radio group shows now. With no button checked, this is
        // NEVER_ASK.
        showConfirmationDialog(getCheckedMethod());
    }

    @Override
    public void onMethodPicked(AuthMethod authMethod) {
        // The dialog is opened first, and then the pick is sent to analytics.
        showConfirmationDialog(authMethod);
        trackMethodSelected(authMethod);
    }

    public void showMethodInfo(AuthMethod method, @StringRes int title, @StringRes int subtitle) {
        // The prompt comes from getCardSecurityManager, which the base activity provides.
        getCardSecurityManager().showPrompt(method, title, subtitle);
    }

    @Override
    public SettingsPresenter createPresenter() {
        return presenter;
    }

    /**
     * Any method without a case here, such as NONE, gets an EmptyViewHolder.
     */
    public SettingsAuthViewHolder getViewHolder(AuthMethod method) {
        switch (method) {
            case FINGERPRINT_PIN_CODE: {
                return new DeviceLockViewHolder(binding.fingerprintOrPin);
            }
            case APP_PASSWORD: {
                return new AppPasswordViewHolder(binding.appPassword);
            }
            case NEVER_ASK: {
                return new NeverAskViewHolder(binding.neverAsk);
            }
        }
        return new EmptyViewHolder();
    }

    /**
     * Keeps the presenter and the buttons' click listeners in step with each check change. A new
     * method goes to the presenter at once, and a click listener moves to the button that would
     * switch back.
     */
    private class OnAuthenticationMethodCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        private void bindClickListener(View radioButton, AuthMethod nextMethod) {
            if (radioButton != null) {
                radioButton.setOnClickListener(new OnAuthenticationMethodClick(nextMethod));
            }
        }

        @Override
        public void onCheckedChanged(RadioGroup authenticationMethod, int checkedId) {
            // NO_ID arrives after clearCheck, and there is no button to map.
            if (checkedId == View.NO_ID) {
                return;
            }
            RadioButton checkedButton = (RadioButton) authenticationMethod.findViewById(checkedId);
            // Read before the click below changes the presenter's method, so it still names the
            // previous choice.
            AuthMethod before = createPresenter().getAuthMethod();
            int checkedViewId = checkedButton.getId();
            AuthMethod after = methodForButtonId(checkedViewId);
            SettingsAuthViewHolder holder = getViewHolder(before);
            View previousButton = holder.getRadioButton();
            boolean isSameMethod = before == after;
            // Example: the presenter holds APP_PASSWORD and the user checks fingerprint_or_pin.
            // after is FINGERPRINT_PIN_CODE, so setAuthMethod(FINGERPRINT_PIN_CODE) runs, the
            // checked button loses its click listener, and app_password gets one that would set
            // APP_PASSWORD again.
            if (checkedButton.isChecked() && !isSameMethod) {
                OnAuthenticationMethodClick click = new OnAuthenticationMethodClick(after);
                click.onClick(checkedButton);
                checkedButton.setOnClickListener(null);
                bindClickListener(previousButton, before);
            } else if (previousButton != null) {
                holder.setChecked(true);
                previousButton.setOnClickListener(null);
                bindClickListener(checkedButton, after);
            }
        }
    }

    /**
     * Sends its fixed method to the presenter on click and ignores the clicked view.
     */
    private final class OnAuthenticationMethodClick implements View.OnClickListener {

        private final AuthMethod authMethod;

        OnAuthenticationMethodClick(AuthMethod authMethod) {
            this.authMethod = authMethod;
        }

        @Override
        public void onClick(View v) {
            SettingsPresenter presenter = createPresenter();
            presenter.setAuthMethod(authMethod);
        }
    }

}
