/*
 * Collects a support message with name, email, message, category and card number, and passes it to
 * the injected presenter when the user presses send or triggers an editor action in the card
 * number field. The presenter answers through the ContactVista methods. setName, setEmail and
 * setReference prefill fields. The show*Error methods focus a field and set an inline error.
 * showSuccessDialog ends the screen with RESULT_OK. Three text watchers clear a field's error as
 * it is edited and re-evaluate whether the send button is enabled, which requires non-blank name,
 * email and message.
 */
package com.cyralin.app.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.analytics.events.MessageTopicPressed;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.dagger.components.DaggerAppSupportComponent;
import com.cyralin.app.dagger.modules.AppSupportModule;
import com.cyralin.app.databinding.ActivityContactUsBinding;
import com.cyralin.app.model.entities.ContactFeedback;
import com.cyralin.app.presenters.ContactUsPresenter;
import com.cyralin.app.ui.fragments.dialog.NoTitleOkDialogFragment;
import com.cyralin.app.util.KeyboardUtils;
import com.cyralin.app.util.NetworkUtils;
import com.cyralin.app.vista.ContactVista;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_contact)
public final class ContactUsActivity extends
        PresenterToolbarActivity<ContactUsPresenter> implements Injectable, ContactVista {
    /**
     * Has no access modifier so the members injector in this package can assign it;
     * createPresenter returns it as is, so it holds null until that assignment happens.
     */
    ContactUsPresenter presenter;
    /**
     * Assigned in onCreate before anything else touches a view; every view access in this class
     * goes through it.
     */
    private ActivityContactUsBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setRequiredLabels and the listener setup, because both dereference
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);

        setRequiredLabels();

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                submitFeedback();
            }
        });

        binding.nameField.addTextChangedListener(new NameTextWatcher());
        binding.emailField.addTextChangedListener(new EmailTextWatcher());
        binding.messageField.addTextChangedListener(new MessageTextWatcher());

        // Consumes every editor action on the card number field, whatever the actionId, and
        // submits without checking whether the send button is enabled.
        binding.cardNumberView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitFeedback();
                return true;
            }
        });

        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position,
                    long id) {
                // view can be null or a non-TextView row, and then nothing is tracked; otherwise
                // the displayed row text becomes the tracked category.
                if (view instanceof TextView) {
                    String category = ((TextView) view).getText().toString();
                    getTracker(ContactUsActivity.this).track(new MessageTopicPressed(category));
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gives the button the same three-field check the watchers use, so text already present at
        // creation is counted; blank input such as "  " trims to empty and keeps it disabled.
        binding.sendButton.setEnabled(!TextUtils.isEmpty(binding.messageField.getText().toString().trim())
                && !TextUtils.isEmpty(binding.emailField.getText().toString().trim())
                && !TextUtils.isEmpty(binding.nameField.getText().toString().trim()));
    }

    /**
     * This sets the text on the labels of the required fields,
     * followed by a superscript asterisk rendered from HTML.
     */
    private void setRequiredLabels() {
        // Appended to each localized label before parsing, so "Name" becomes "Name<sup>*</sup>"
        // and shows a raised asterisk.
        String labelRedAsterisk = "<sup>*</sup>";

        // ensure version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and later take the flags overload with legacy mode.
            binding.nameLabel.setText(Html.fromHtml(getString(R.string.label_profile_name) + labelRedAsterisk, Html.FROM_HTML_MODE_LEGACY));
            binding.emailLabel.setText(Html.fromHtml(getString(R.string.general_email) + labelRedAsterisk, Html.FROM_HTML_MODE_LEGACY));
            binding.messageLabel.setText(Html.fromHtml(getString(R.string.label_contact_us_message) + labelRedAsterisk, Html.FROM_HTML_MODE_LEGACY));

        } else {
            // Older releases only have the single-argument fromHtml.
            binding.nameLabel.setText(Html.fromHtml(getString(R.string.label_profile_name) + labelRedAsterisk));
            binding.emailLabel.setText(Html.fromHtml(getString(R.string.general_email) + labelRedAsterisk));
            binding.messageLabel.setText(Html.fromHtml(getString(R.string.label_contact_us_message) + labelRedAsterisk));
        }
    }

    /**
     * Sends the content of the fields using the presenter.
     */
    private void submitFeedback() {
        // track sending feedback event
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_contact, R.string.analytics_event_send_pressed);

        // close keyboard
        KeyboardUtils.hideKeyboardFromActivity(this);

        // Name, message and card number are trimmed; email is sent exactly as typed.
        String name = binding.nameField.getText().toString().trim();
        String email = binding.emailField.getText().toString();
        String message = binding.messageField.getText().toString().trim();
        // Requires a selected spinner item, whose toString is sent as the category.
        String category = binding.categorySpinner.getSelectedItem().toString();
        String cardNumber = binding.cardNumberView.getText().toString().trim();

        // Name and email travel as separate arguments; only message, category and card number go
        // into the ContactFeedback.
        ContactFeedback contactFeedback = new ContactFeedback(message, category, cardNumber);

        // createPresenter returns the injected field, so no new presenter is built per submission.
        createPresenter().sendFeedback(name, email, contactFeedback);
    }

    @Override public void setLoading(boolean loading) {
        super.setLoading(loading);
    }

    /**
     * Focus moves first so the error is set on the field the user is taken to.
     */
    @Override public void showMessageError() {
        binding.messageField.requestFocus();
        binding.messageField.setError(getString(R.string.error_contact_us_message_cant_be_empty));
    }

    /**
     * setText fires EmailTextWatcher, so prefilling also clears any email error and re-evaluates
     * the send button.
     */
    @Override public void setEmail(String email) {
        binding.emailField.setText(email);
    }

    @Override public void showSuccessDialog() {
        NoTitleOkDialogFragment dialogFragment =
                NoTitleOkDialogFragment.newInstance(getString(R.string.label_contact_us_successfully_sent_message));
        dialogFragment.setPositiveListener(new Function0<Unit>() {
            @Override public Unit invoke() {
                setResult(RESULT_OK);
                finish();
                return null;
            }
        });
        // Not cancelable, so the positive button is the only way out: it sets RESULT_OK and
        // finishes the activity.
        dialogFragment.setCancelable(false);
        dialogFragment.showDialog(getSupportFragmentManager());
    }

    @Override public void showNetworkError() {
        NetworkUtils.showNoInternetDialog(this, getSupportFragmentManager());
    }

    @Override public void showNameError() {
        binding.nameField.requestFocus();
        binding.nameField.setError(getString(R.string.error_contact_us_name_cant_be_empty));
    }

    /**
     * Builds a new component from the application component and a fresh AppSupportModule on each
     * call, then injects this activity.
     */
    @Override public void inject() {
        DaggerAppSupportComponent.builder()
                .setAppComponent(ISICApplication.getComponent(this))
                .setSupportModule(new AppSupportModule())
                .build()
                .injectContactUsActivity(this);
    }

    /**
     * The reference lands in the card number field, so it is submitted as cardNumber.
     */
    @Override public void setReference(String reference) {
        binding.cardNumberView.setText(reference);
    }

    @Override public ContactUsPresenter createPresenter() {
        return presenter;
    }

    @Override public void showEmailError() {
        binding.emailField.requestFocus();
        binding.emailField.setError(getString(R.string.error_email_invalid));
    }

    @Override public void focusMessage() {
        binding.messageField.requestFocus();
    }

    @Override public Activity getActivity() {
        return this;
    }

    @Override public void setName(String name) {
        binding.nameField.setText(name);
    }

    private final class NameTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Clears the error before every edit, so an error from showNameError lasts only until
            // the user types.
            binding.nameField.setError(null);
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Checks if all of the required fields have been filled.
         * If so then it enables the button to send the data.
         * If not then it disables the button (so that it can't be pressed).
         */
        @Override public void afterTextChanged(Editable s) {
            // Uses the new name text plus the other two fields: name "Ann", email "a@b" and
            // message "   " trim to a blank message, so the button stays disabled.
            binding.sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim())
                    && !TextUtils.isEmpty(binding.emailField.getText().toString().trim())
                    && !TextUtils.isEmpty(binding.messageField.getText().toString().trim()));
        }
    }

    private final class EmailTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.emailField.setError(null);
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable s) {
            binding.sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim())
                    && !TextUtils.isEmpty(binding.nameField.getText().toString().trim())
                    && !TextUtils.isEmpty(binding.messageField.getText().toString().trim()));
        }
    }

    private final class MessageTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.messageField.setError(null);
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override public void afterTextChanged(Editable s) {
            binding.sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim())
                    && !TextUtils.isEmpty(binding.emailField.getText().toString().trim())
                    && !TextUtils.isEmpty(binding.nameField.getText().toString().trim()));
        }
    }
}
