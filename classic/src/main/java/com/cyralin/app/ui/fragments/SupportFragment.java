/*
 * Shows the support screen with two entries, one opening the FAQ web page and one opening the
 * contact screen, each logging an analytics action in the support category before it starts the
 * activity.
 */
package com.cyralin.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.dagger.components.DaggerAppSupportComponent;
import com.cyralin.app.dagger.modules.AppSupportModule;
import com.cyralin.app.databinding.FragmentSupportBinding;
import com.cyralin.app.intent.ContactUsIntent;
import com.cyralin.app.intent.WebIntent;

import nl.jool.isic.R;

public final class SupportFragment extends AbstractFragment implements Injectable {

	@Override
	public void inject() {
		// Builds a support component on top of the application component and lets it inject this
		// fragment.
		DaggerAppSupportComponent.builder().setAppComponent(ISICApplication.getComponent(getContext()))
				.setSupportModule(new AppSupportModule())
				.build().injectSupportFragment(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentSupportBinding binding =
				DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false);

		binding.faq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsUtil.trackBasicAction(R.string.analytics_category_support,
						R.string.analytics_event_faq_pressed);
				startActivity(new WebIntent("https://www.studentcard.example/faq"));
			}
		});
		binding.contactUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsUtil.trackBasicAction(R.string.analytics_category_support,
						R.string.analytics_event_contact_us_pressed);
				startActivity(new ContactUsIntent(getContext()));
			}
		});

		return binding.getRoot();
	}
}
