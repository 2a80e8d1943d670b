/*
 * Lists the locations of one benefit in a screen hosted by BenefitLocationListActivity. In
 * onCreate it reads the locations and the benefit id from that activity's intent. onCreateView
 * inflates the list and ties a scroll listener and an app-bar listener to the show-map button.
 * onActivityCreated then fills the adapter and attaches the subclass's map click listener, so it
 * relies on both earlier steps. Subclasses supply the analytics category and the map button's
 * action, and phone taps reported by the adapter start a dial intent.
 */
package com.cyralin.app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyralin.app.adapter.LocationAdapter;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.databinding.FragmentBenefitLocationListBinding;
import com.cyralin.app.intent.BenefitLocationListIntent;
import com.cyralin.app.intent.DialIntent;
import com.cyralin.app.model.entities.BenefitLocation;
import com.cyralin.app.model.entities.City;
import com.cyralin.app.ui.BenefitLocationListActivity;
import com.cyralin.app.ui.fragments.discountlist.OnDiscountListScrollListener;
import com.cyralin.app.ui.view.OnAppBarLayoutStateChangedImpl;

import java.util.List;

import nl.jool.isic.R;

import timber.log.Timber;

public abstract class BenefitLocationListFragment extends Fragment implements LocationAdapter.OnLocationItemClick {

    public static final String TAG = BenefitLocationListFragment.class.getSimpleName();

    protected int benefitId;
    protected List<BenefitLocation<?>> locations;
    private FragmentBenefitLocationListBinding binding;
    private OnAppBarLayoutStateChangedImpl appBarListener;

    /**
     * Needs onCreateView to have run, because appBarListener is created there.
     */
    public void setAppBarState(int appBarState) {
        appBarListener.updateBottomMargin(appBarState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs a non-empty list; the first location's city name is given to the adapter for all
        // rows.
        City city = locations.get(0).getCity();
        LocationAdapter adapter = new LocationAdapter(locations, this, city.getName());
        binding.locationList.setAdapter(adapter);
        binding.showMapButton.setOnClickListener(getMapClickListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        // The host must be a BenefitLocationListActivity, otherwise this cast throws
        // ClassCastException.
        BenefitLocationListIntent intent = ((BenefitLocationListActivity) getActivity()).getLocationIntent();
        locations = intent.getBenefitLocations();
        benefitId = intent.getBenefit().getBenefitId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_benefit_location_list, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.locationList.setLayoutManager(layoutManager);
        binding.locationList.setItemAnimator(new DefaultItemAnimator());

        appBarListener = new OnAppBarLayoutStateChangedImpl(binding.showMapButton);

        final int bottomBarHeight = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);
        // The scroll listener moves the show-map button and takes the bottom bar height into
        // account.
        binding.locationList.addOnScrollListener(new OnLocationListScrollListener(new Handler(), binding.showMapButton, bottomBarHeight));

        return binding.getRoot();
    }

    protected abstract int getAnalyticsCategory();

    protected abstract View.OnClickListener getMapClickListener();

    @Override
    public void onPhoneClicked(String phone) {
        try {
            AnalyticsUtil.trackBasicAction(getAnalyticsCategory(), R.string.analytics_event_phone_number_pressed);
            startActivity(new DialIntent(phone));
        } catch (ActivityNotFoundException e) {
            Timber.d(e, "Phone does not support/authorize dialing");
        }
    }

    private class OnLocationListScrollListener extends OnDiscountListScrollListener {

        private OnLocationListScrollListener(Handler handler, Button showMapButton, int bottomBarHeight) {
            // hasMoreItems always returns false, so the shared scroll listener never asks this
            // list to load more.
            super(handler, showMapButton, new MoreItemsListener() {
                @Override
                public boolean hasMoreItems() {
                    return false;
                }
            }, bottomBarHeight);
        }
    }
}
