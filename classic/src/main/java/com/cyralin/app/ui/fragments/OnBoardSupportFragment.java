/*
 * Onboarding support screen with four buttons: buying a card, finding a local issuer, the FAQ and
 * contacting support. Each click first logs an analytics event under the support category and then
 * starts an activity. Two open in-app screens and two open web pages at fixed addresses. The
 * layout is inflated in onCreateView, and the listeners are attached in onViewCreated, once the
 * binding exists.
 */
package com.cyralin.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.databinding.FragmentOnBoardSupportBinding;
import com.cyralin.app.intent.ContactUsIntent;
import com.cyralin.app.intent.OnBoardCountriesListIntent;
import com.cyralin.app.intent.WebIntent;

import nl.jool.isic.R;

public final class OnBoardSupportFragment extends Fragment {
    private FragmentOnBoardSupportBinding binding;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_board_support, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In each listener, tracking runs before startActivity, so the event is logged even if the
        // new screen then fails to start.
        binding.buyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_support, R.string.analytics_event_buy_card_pressed);
                startActivity(new OnBoardCountriesListIntent(getContext()));
            }
        });

        binding.searchLocalIssuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_support, R.string.analytics_event_find_the_nearest_shop_pressed);
                // Both web buttons build a WebIntent from a fixed address string, so changing
                // where they lead means editing these literals.
                startActivity(new WebIntent("https://www.studentcard.example/get-your-card"));
            }
        });

        binding.faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_support, R.string.analytics_event_faq_pressed);
                startActivity(new WebIntent("https://www.studentcard.example/faq"));
            }
        });

        binding.contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_support, R.string.analytics_event_contact_us_pressed);
                // Contact uses an in-app screen built from the fragment's context, unlike the two
                // web buttons.
                startActivity(new ContactUsIntent(getContext()));
            }
        });
    }
}
