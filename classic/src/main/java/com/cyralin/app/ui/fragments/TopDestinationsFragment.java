/*
 * Shows top destinations in a two-column grid loaded by TopDestinationsPresenter, which answers
 * through showDestinations, showErrorMessage or showNoInternetConnection. The host activity is
 * expected to implement two callbacks: tapping a destination notifies
 * OnTopDestinationClickCallback and opens a detail screen for a result, and a location returned
 * with RESULT_OK is passed to OnLocationSelectedCallback. Loading starts in onActivityCreated and
 * again from the empty view's retry action.
 */
package com.cyralin.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.adapter.BindingItemClickListener;
import com.cyralin.app.adapter.TopDestinationAdapter;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.base.PresenterFragment;
import com.cyralin.app.dagger.components.DaggerGeoLocationComponent;
import com.cyralin.app.dagger.modules.GeoLocationModule;
import com.cyralin.app.databinding.FragmentTopDestinationsBinding;
import com.cyralin.app.intent.TopDestinationIntent;
import com.cyralin.app.intent.TopDestinationResultIntent;
import com.cyralin.app.model.entities.TopDestination;
import com.cyralin.app.presenters.TopDestinationsPresenter;
import com.cyralin.app.ui.OnLocationSelectedCallback;
import com.cyralin.app.ui.view.EmptyResultView;
import com.cyralin.app.vista.TopDestinationsVista;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.jool.isic.R;

import timber.log.Timber;

public final class TopDestinationsFragment extends PresenterFragment<TopDestinationsPresenter> implements
		Injectable, TopDestinationsVista {
	@Inject
	TopDestinationsPresenter presenter;

	private TopDestinationAdapter destinationAdapter;
	private OnTopDestinationClickCallback clickCallback;
	private OnLocationSelectedCallback locationCallback;
	private FragmentTopDestinationsBinding binding;

	/**
	 * Request code for the destination screen; onActivityResult only reacts to results carrying
	 * this code.
	 */
	private static final int RESULT_LOCATION_SELECTED = 1000;

	@Override
	public TopDestinationsPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void showNoInternetConnection(){
		binding.progressBar.setVisibility(View.GONE);
		binding.topDestinationList.setVisibility(View.GONE);
		// The progress bar and the list are hidden first so only the no-connection state of the
		// empty view remains.
		new EmptyResultView.NoInternetConnectionViewBuilder(binding.emptyView).show();
	}

	@Override
	public void inject() {
		DaggerGeoLocationComponent.builder()
				.appComponent(ISICApplication.getComponent(requireActivity()))
				.geoLocationModule(new GeoLocationModule())
				.build()
				.inject(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Loading starts once the activity exists; the adapter set up in onViewCreated is already
		// in place when results arrive.
		getPresenter().loadTopDestinations();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both the request code and RESULT_OK must match; a cancelled detail screen leaves the
		// location callback untouched.
		if(requestCode == RESULT_LOCATION_SELECTED &&
				resultCode == Activity.RESULT_OK){
			TopDestinationResultIntent resultIntent = new TopDestinationResultIntent(data);
			locationCallback.onLocationDismissed(resultIntent.getLocation());
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Each cast is tried separately, so a host that lacks one interface still gets the other;
		// the failed one only logs at debug level and its field stays null.
		try {
			locationCallback = (OnLocationSelectedCallback) requireActivity();
		}
		catch (ClassCastException e) {
			Timber.d(e, "Activity must implements OnLocationSelectedCallback interface");
		}
		try {
			clickCallback = (OnTopDestinationClickCallback) requireActivity();
		}
		catch (ClassCastException e) {
			Timber.d(e, "Activity must implements OnTopDestinationClickCallback interface");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_destinations, container, false);
		return binding.getRoot();
	}


	@Override
	public void onDetach() {
		super.onDetach();
		// Both callbacks point at the host activity, so they are cleared to stop holding it after
		// detach.
		locationCallback = null;
		clickCallback = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		destinationAdapter = new TopDestinationAdapter(new BindingItemClickListener<TopDestination>() {
			@Override
			public void onItemClick(int position, TopDestination item) {
				// The host is notified first, then the detail screen starts for a result that
				// returns to onActivityResult.
				clickCallback.onDestinationClicked(item);
				startActivityForResult(new TopDestinationIntent(getContext(), item), RESULT_LOCATION_SELECTED);
			}
		});
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

		binding.topDestinationList.setLayoutManager(layoutManager);
		binding.topDestinationList.setNestedScrollingEnabled(false);
		binding.topDestinationList.setAdapter(destinationAdapter);

		// Retry reloads through the presenter; the progress bar is handed to the empty view along
		// with the listener.
		binding.emptyView.setRetryListener(new Function1<View, Unit>() {
			@Override
			public Unit invoke(View view) {
				getPresenter().loadTopDestinations();
				return null;
			}
		}, binding.progressBar);
	}

	@Override
	public void showErrorMessage() {
		EmptyResultView.ErrorViewBuilder error = new EmptyResultView.ErrorViewBuilder(binding.emptyView);
		// The error state hides its retry action, unlike the no-connection state set up with the
		// retry listener.
		error.setRetryVisible(false);
		error.show();

		binding.progressBar.setVisibility(View.GONE);
		binding.topDestinationList.setVisibility(View.GONE);
	}

	@Override
	public void showDestinations(List<TopDestination> destinations) {
		binding.progressBar.setVisibility(View.GONE);

		// An empty list shows the not-found message and leaves the list's visibility as it was; a
		// non-empty list hides the empty view, shows the list and hands the items to the adapter.
		if(destinations.isEmpty()){
			EmptyResultView.NotFoundViewBuilder notFound = new EmptyResultView.NotFoundViewBuilder(binding.emptyView);
			notFound.setMessage(getString(R.string.label_discounts_empty));
			notFound.show();
		}
		else {
			binding.emptyView.hide();
			binding.topDestinationList.setVisibility(View.VISIBLE);
			destinationAdapter.setDestinations(destinations);
		}
	}

	/**
	 * Implemented by the host activity and told about each tapped destination before its detail
	 * screen opens.
	 */
	public interface OnTopDestinationClickCallback {
		void onDestinationClicked(TopDestination destination);
	}
}
