/*
 * Lets the user enter a new card number to replace the current one. The confirm button logs an
 * analytics action, validates the input and opens a confirmation dialog. The dialog's submit calls
 * back onSubmitClicked, which hands the number to the presenter; onCardReplaced then shows a
 * toast, returns the new card as a RESULT_OK result and finishes. The presenter is filled in by
 * the Dagger component built in inject(), and createPresenter just returns that field.
 */
package com.cyralin.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.dagger.components.DaggerCardComponent;
import com.cyralin.app.dagger.modules.CardModule;
import com.cyralin.app.databinding.ActivityReplaceCardBinding;
import com.cyralin.app.extensions.EditTextExtsKt;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.intent.ReplaceCardIntent;
import com.cyralin.app.intent.ReplaceCardResultIntent;
import com.cyralin.app.model.entities.IsicCard;
import com.cyralin.app.presenters.ReplaceCardPresenter;
import com.cyralin.app.ui.fragments.dialog.ReplaceCardConfirmationDialog;
import com.cyralin.app.util.KeyboardUtils;
import com.cyralin.app.util.validation.CardNumberValidator;
import com.cyralin.app.util.validation.exceptions.ValidationException;
import com.cyralin.app.vista.ReplaceCardVista;

import nl.jool.isic.R;

import timber.log.Timber;

@ScreenName(name = R.string.analytics_screen_update_id)
public final class ReplaceCardActivity extends PresenterToolbarActivity<ReplaceCardPresenter> implements Injectable, ReplaceCardVista, ReplaceCardConfirmationDialog.OnSubmitClickedListener {

    ReplaceCardPresenter presenter;
    private ActivityReplaceCardBinding binding;

    /**
     * Checks run in order and stop at the first failure: empty input, then a match with the
     * current card number from the launching intent, then the CardNumberValidator format check.
     * Each failure focuses the field and shows its own error, so only a number that passes all
     * three returns true.
     */
    private boolean validateCardNumber(String cardNumber) {
        ReplaceCardIntent intent = new ReplaceCardIntent(getIntent());

        final String currentCardNumber = intent.getCurrentCardNumber();

        if (TextUtils.isEmpty(cardNumber)) {
            binding.cardNumberView.requestFocus();
            binding.cardNumberView.setError(getString(R.string.label_dialog_update_card_number_empty));
            return false;
        } else if (StringExtsKt.isEqualOrBothBlank(currentCardNumber, cardNumber)) {
            binding.cardNumberView.requestFocus();
            binding.cardNumberView.setError(getString(R.string.error_edit_profile_new_old_card_same));
            return false;
        }

        try {
            new CardNumberValidator(cardNumber).validate();
            return true;
        } catch (ValidationException e) {
            // The validation exception is logged, and the user sees only the general format error.
            Timber.e(e);
            binding.cardNumberView.requestFocus();
            binding.cardNumberView.setError(getString(R.string.error_card_number_incorrect_format));
            return false;
        }
    }

    private void showConfirmationDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // An existing dialog is looked up by tag first, for example one the fragment manager kept
        // across recreation, so a second instance is not created.
        ReplaceCardConfirmationDialog dialogFragment = (ReplaceCardConfirmationDialog) fragmentManager.findFragmentByTag("tag-replace-card-confirmation");

        if (dialogFragment == null) {
            dialogFragment = ReplaceCardConfirmationDialog.newInstance(this);
        }

        // Showing the dialog only when it is not already added keeps a repeated tap from adding it
        // twice.
        if (!dialogFragment.isAdded()) {
            dialogFragment.setSubmitListener(this);
            dialogFragment.show(fragmentManager, "tag-replace-card-confirmation");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ReplaceCardPresenter createPresenter() {
        // Returns the injected field, so inject() must have run before this call or the result is
        // null.
        return presenter;
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void onCardReplaced(IsicCard card) {
        Toast.makeText(this, R.string.label_dialog_update_card_success, Toast.LENGTH_SHORT).show();

        setResult(RESULT_OK, new ReplaceCardResultIntent(card));

        finish();
    }

    @Override
    public void inject() {
        // The card component is built on the application-wide component plus a new CardModule,
        // then injects this activity's fields.
        DaggerCardComponent.Builder builder = DaggerCardComponent.builder();
        builder.setAppComponent(ISICApplication.getComponent(this));
        builder.setCardModule(new CardModule());
        builder.build().inject(this);
    }

    @Override
    public void onSubmitClicked() {

        // The keyboard is hidden before the request starts, and the number is read fresh from the
        // field.
        KeyboardUtils.hideKeyboard(binding.cardNumberView);

        final String cardNumber = EditTextExtsKt.getContent(binding.cardNumberView);
        createPresenter().replaceCard(this, cardNumber);
    }

    @Override
    public void showError(String errorText) {
        Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_replace_card);

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsUtil.trackBasicAction(R.string.analytics_category_card_expiration, R.string.analytics_event_submit_pressed);

                final String cardNumber = EditTextExtsKt.getContent(binding.cardNumberView);

                if (validateCardNumber(cardNumber)) {
                    showConfirmationDialog();
                }


            }
        });

    }
}
