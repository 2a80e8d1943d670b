/*
 * Fragment that lists recently searched locations and reports a tapped one to its host.
 * onCreateView inflates the layout and attaches an adapter to a vertical list. The presenter
 * delivers locations through showRecentLocations. A click first records the location as recent
 * through the presenter, then passes it to the host's OnLocationSelectedCallback. The callback is
 * taken from the host activity on attach and cleared on detach.
 */
package com.cyralin.app.ui.fragments.location;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.adapter.BindingItemClickListener;
import com.cyralin.app.adapter.RecentLocationSearchAdapter;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.base.PresenterFragment;
import com.cyralin.app.dagger.components.DaggerGeoLocationComponent;
import com.cyralin.app.dagger.modules.GeoLocationModule;
import com.cyralin.app.databinding.FragmentRecentLocationSearchBinding;
import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.model.entities.GeoLocation;
import com.cyralin.app.presenters.RecentLocationSearchPresenter;
import com.cyralin.app.ui.OnLocationSelectedCallback;
import com.cyralin.app.vista.RecentLocationSearchVista;

import java.util.List;

import nl.jool.isic.R;
import timber.log.Timber;

public class RecentLocationSearchFragment extends PresenterFragment<RecentLocationSearchPresenter>
        implements Injectable, RecentLocationSearchVista {
    /**
     * Package-private so RecentLocationSearchFragment_MembersInjector can assign it.
     */
    RecentLocationSearchPresenter presenter;

    private FragmentRecentLocationSearchBinding binding;

    /**
     * Created in onCreateView; showRecentLocations before that would find it null.
     */
    private RecentLocationSearchAdapter locationAdapter;

    /**
     * Null before attach, after detach, or when the host does not implement the interface.
     */
    private OnLocationSelectedCallback callback;

    @Override
    public RecentLocationSearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        DaggerGeoLocationComponent.builder()
                .appComponent(ISICApplication.getComponent(getContext()))
                .geoLocationModule(new GeoLocationModule()).build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the cast fails, the exception is only logged and callback stays null.
            callback = (OnLocationSelectedCallback) getHostActivity();
        } catch (ClassCastException e) {
            Timber.d(e, "Activity must implements OnLocationSelectedCallback interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_recent_location_search, container, false);

        locationAdapter = new RecentLocationSearchAdapter(new BindingItemClickListener<GeoLocation>() {
            @Override
            public void onItemClick(int position, GeoLocation item) {
                // The tapped location is stored as recent before the host is told, so it appears
                // in later lists.
                getPresenter().addRecentLocation(item);
                callback.onLocationConfirmed(item);
            }
        });

        LinearLayoutManager locationLayoutManager = new LinearLayoutManager(getContext());
        binding.locationList.setLayoutManager(locationLayoutManager);
        // The list takes no part in a parent's nested scrolling.
        binding.locationList.setNestedScrollingEnabled(false);
        binding.locationList.setAdapter(locationAdapter);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment no longer refers to the activity.
        callback = null;
    }

    @Override
    public void showRecentLocations(List<GeoLocation> geoLocations) {
        // An empty list turns the results flag off; the adapter receives the list either way.
        binding.setShowResults(ListExtsKt.isNotEmpty(geoLocations));
        locationAdapter.setItems(geoLocations);
    }
}
