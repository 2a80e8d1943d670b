/*
 * Collects one feedback choice and an optional comment for a discount and sends them through the
 * presenter. The benefit and location id come from the arguments and are wired up in
 * onViewCreated. Radio changes, and text edits while "other" is checked, push the raw form state
 * to the presenter through submitFeedback. setSubmitEnabled is the view hook that toggles the
 * button. On submit, the checked id becomes an English label and goes to sendFeedback together
 * with the comment, benefit and location id. The presenter then drives the loading, error,
 * no-network and thank-you views.
 */
package com.cyralin.app.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.base.PresenterFragment;
import com.cyralin.app.dagger.components.DaggerDiscountComponent;
import com.cyralin.app.dagger.modules.DiscountModule;
import com.cyralin.app.databinding.FragmentDiscountFeedbackBinding;
import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.presenters.DiscountFeedbackPresenter;
import com.cyralin.app.ui.fragments.dialog.BaseDialogFragment;
import com.cyralin.app.ui.fragments.dialog.NoTitleOkDialogFragment;
import com.cyralin.app.util.NetworkUtils;
import com.cyralin.app.util.StringUtilsKt;
import com.cyralin.app.vista.DiscountFeedbackVista;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.jool.isic.R;

/**
 * Feedback form for one discount: a single radio choice plus free text, sent with the benefit and
 * a location id.
 */
public class DiscountFeedbackFragment extends PresenterFragment<DiscountFeedbackPresenter> implements Injectable, DiscountFeedbackVista {

    /**
     * Filled by inject; getPresenter returns null until that has run, so inject must come before
     * any view callback reaches the presenter.
     */
    @Inject
    DiscountFeedbackPresenter presenter;

    /**
     * Assigned in onCreateView; submitFeedback, setSubmitEnabled and the listeners set in
     * onViewCreated all read it.
     */
    private FragmentDiscountFeedbackBinding binding;

    /**
     * The location id is stored under "ARG_ADDRESS" and read back under that key in onViewCreated.
     */
    public static DiscountFeedbackFragment newInstance(Benefit benefit, String discountLocationId) {
        DiscountFeedbackFragment discountFeedbackFragment = new DiscountFeedbackFragment();

        Bundle args = new Bundle(2);
        args.putParcelable("ARG_BENEFIT", benefit);
        args.putString("ARG_ADDRESS", discountLocationId);
        discountFeedbackFragment.setArguments(args);

        return discountFeedbackFragment;
    }

    /**
     * Passes the current choice and text to the presenter. The radio id is -1 when nothing is
     * checked.
     */
    private void submitFeedback() {
        int idFeedback = binding.ratingGroup.getCheckedRadioButtonId();
        // The comment is read whatever choice is checked; it is left to the presenter to decide
        // whether the text matters for that choice.
        String otherFeedback = binding.feedbackInput.getText().toString();
        getPresenter().onFeedbackSelected(idFeedback, otherFeedback);
    }

    private void showErrorDialog(String message) {
        // Shown through the parent fragment manager, whereas the no-network dialog goes through
        // the child manager.
        NoTitleOkDialogFragment.newInstance(message).showDialog(getFragmentManager());
    }

    /**
     * Maps a radio id to its label string. Unknown ids, including -1, give null, and so does a
     * detached fragment.
     */
    private String getFeedbackLabel(int idFeedback) {

        // Zero is the "no match" marker, since Android resource ids are never 0. For example, -1
        // matches no case, leaves idString at 0 and the method returns null.
        int idString = 0;

        switch (idFeedback) {
            case R.id.card_not_accept:
                idString = R.string.label_card_not_accept;
                break;
            case R.id.not_valid_discount:
                idString = R.string.label_invalid_discount;
                break;
            case R.id.not_aware_discount:
                idString = R.string.label_venue_not_aware_discount;
                break;
            case R.id.like_discount:
                idString = R.string.label_like_discount;
                break;
            case R.id.other_feedback:
                idString = R.string.label_other_feedback;
                break;
        }

        // The label is always sent in English, whatever the app language
        if (idString != 0 && getActivity() != null) {
            return StringUtilsKt.getLocalizedString(getActivity(), idString, "en");
        }
        return null;
    }

    @Override
    public void showThankYouDialog() {
        String title = getString(R.string.label_dialog_thank_you_title);
        String content = getString(R.string.label_dialog_thank_you_description);
        String buttonText = getString(R.string.general_ok);
        // A single OK-button dialog whose positive and cancel paths both finish the hosting
        // activity, so the thank-you dialog ends the screen.
        BaseDialogFragment baseDialogFragment = BaseDialogFragment.newInstance(title, content, buttonText);
        baseDialogFragment.setPositiveListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getActivity().finish();
                return null;
            }
        });
        baseDialogFragment.setCancelListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getActivity().finish();
                return null;
            }
        });
        baseDialogFragment.showDialog(getFragmentManager());
    }

    @Override
    public void setSubmitEnabled(boolean submitEnabled) {
        binding.submitButton.setEnabled(submitEnabled);
    }

    @Override
    public DiscountFeedbackPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showNoNetwork() {
        NetworkUtils.showNoInternetDialog(getContext(), getChildFragmentManager());
    }

    @Override
    public void hideLoading() {
        // Delegates to the superclass loading state; showLoading below is its mirror with true.
        super.setLoading(false);
    }

    @Override
    public void showLoading() {
        super.setLoading(true);
    }

    @Override
    public void inject() {
        // Builds the discount component on the app component taken from the hosting activity, so
        // this needs an attached fragment.
        DaggerDiscountComponent.builder()
                .appComponent(ISICApplication.getComponent(getActivity()))
                .discountModule(new DiscountModule())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discount_feedback, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must hold the benefit; its provider name becomes the title.
        Bundle arguments = getArguments();
        final Benefit benefit = arguments.getParcelable("ARG_BENEFIT");
        // Bundle.getString returns null for a missing key, and that null is passed on to
        // sendFeedback unchanged.
        final String discountLocationId = arguments.getString("ARG_ADDRESS");

        // The benefit must have a provider, because its name is dereferenced directly.
        binding.feedbackTitle.setText(benefit.getProvider().getName());

        // Every selection change reports the form state to the presenter.
        binding.ratingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                submitFeedback();
            }
        });

        binding.feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Typing only reports state while "other" is the selected choice.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.ratingGroup.getCheckedRadioButtonId() == R.id.other_feedback) {
                    submitFeedback();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sends the English label, which may be null, together with the raw comment text.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is read again at click time rather than taken from the last state
                // pushed to the presenter.
                int idFeedback = binding.ratingGroup.getCheckedRadioButtonId();
                String rating = getFeedbackLabel(idFeedback);
                String comment = binding.feedbackInput.getText().toString();

                // benefit and discountLocationId are the final locals captured from the arguments,
                // so each submit sends the same benefit and location.
                getPresenter().sendFeedback(rating, comment, benefit, discountLocationId);
            }
        });
    }

    @Override
    public void showError(Throwable error) {
        // Throwable.getMessage may be null, and it is handed to the dialog as is.
        showErrorDialog(error.getMessage());
    }

    @Override
    public void showServerError() {
        // Server errors always show the same fixed message, whatever the response held.
        showErrorDialog(getString(R.string.error_message_server_error));
    }
}
