/*
 * Shows the welcome screen for users who are not signed in and sends each of its buttons to
 * another screen. Once the host activity is created, the fragment asks the application component
 * to fill its injected fields. It then logs the user out if the launching intent asks for it.
 * onCreateView inflates the data-bound layout and keeps the binding, which onViewCreated then uses
 * to attach click handlers. Each handler records an analytics action with the welcome category
 * before starting its target activity or navigating.
 */
package com.cyralin.app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.databinding.FragmentWelcomeBinding;
import com.cyralin.app.extensions.TextViewExtsKt;
import com.cyralin.app.intent.LocationPickerIntent;
import com.cyralin.app.intent.LoginIntent;
import com.cyralin.app.intent.OnBoardCountriesListIntent;
import com.cyralin.app.intent.RegisterIntent;
import com.cyralin.app.intent.SupportIntent;
import com.cyralin.app.intent.WelcomeIntent;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.LogoutManager;
import com.cyralin.app.ui.AppNavigator;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.jool.isic.R;

public final class WelcomeFragment extends Fragment {

    /**
     * The simple class name, also passed to LocationPickerIntent as a tag in the login handler.
     */
    public static final String TAG = WelcomeFragment.class.getSimpleName();
    /**
     * Set in onCreateView and read in onViewCreated, so the listeners can only be attached after
     * the layout has been inflated.
     */
    private FragmentWelcomeBinding binding;

    /**
     * The three injected fields stay null until injectWelcomeFragment runs in onActivityCreated.
     * They are package-visible so WelcomeFragment_MembersInjector can assign them directly.
     */
    @Inject
    LogoutManager logoutManager;
    @Inject
    GeneralPreferenceHelper preferenceHelper;
    @Inject AppNavigator navigator;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection has to happen before handleLogoutIntent, which dereferences logoutManager.
        ISICApplication.getComponent(getActivity()).injectWelcomeFragment(this);

        handleLogoutIntent();
    }

    private void handleLogoutIntent() {
        // Reads the logout flag from the intent that started the host activity; when the flag is
        // false the session is left untouched.
        final boolean shouldLogout = new WelcomeIntent(getActivity().getIntent()).getShouldLogout();
        if(shouldLogout) {
            logoutManager.logout();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Captured once so every click listener below builds its intent from the same host
        // activity.
        final Activity activity = getActivity();

        binding.supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_welcome, R.string.analytics_event_question_marked_pressed);
                startActivity(new SupportIntent(activity));
            }
        });

        binding.buyCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_welcome, R.string.analytics_event_buy_card_pressed);
                startActivity(new OnBoardCountriesListIntent(activity));
            }
        });

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_welcome, R.string.analytics_event_login_pressed);
                new LocationPickerIntent(activity, TAG).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(new LoginIntent(activity));
            }
        });

        binding.signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_welcome, R.string.analytics_event_sign_up_pressed);
                startActivity(new RegisterIntent(activity));
            }
        });

        // The same label string is set as the button text and passed to highlightSegment as the
        // segment. It is passed with a color and the callback below.
        final String getStartedAsGuedt = getString(R.string.label_get_started_as_guest);
        binding.visitAsGuestButton.setText(getStartedAsGuedt);
        TextViewExtsKt.highlightSegment(binding.visitAsGuestButton, getStartedAsGuedt, R.color.greeny_blue, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_welcome, R.string.analytics_event_visit_as_guest_pressed);
                // Stores the getting-started flag first, then hands control to the navigator with
                // the current host activity.
                preferenceHelper.setGettingStarted(true);
                navigator.navigate(getActivity());
                return null;
            }
        });


    }

}
