/*
 * Shows one benefit's details screen: header, description, card-type flags, image gallery, a small
 * static map of its locations and a feedback link. Subclasses supply the bindings, the analytics
 * category, the header and the benefit. On activity creation it reads the benefit, notifies the
 * presenter, binds the views and requests the map asynchronously; the presenter later hands over
 * locations through setLocations. tryInitMap fills the map only once both the GoogleMap and a
 * non-empty location list are present, whichever arrives last, and mapInitialized stops a second
 * run. Taps on the map, a marker, the location row, the website or the feedback row start other
 * activities and log analytics events.
 */
package com.cyralin.app.ui.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cyralin.app.adapter.DiscountImagePagerAdapter;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.events.From;
import com.cyralin.app.analytics.events.LinkNotWorking;
import com.cyralin.app.analytics.events.discount.details.ExternalWebsitePressed;
import com.cyralin.app.analytics.events.discount.details.LeaveFeedbackPressed;
import com.cyralin.app.analytics.events.discount.details.PhotoSwiped;
import com.cyralin.app.applinks.entities.Params;
import com.cyralin.app.base.PresenterFragment;
import com.cyralin.app.databinding.LayoutBenefitDescriptionBinding;
import com.cyralin.app.databinding.LayoutBenefitGalleryBinding;
import com.cyralin.app.extensions.BenefitExtsKt;
import com.cyralin.app.extensions.BenefitLocationExtsKt;
import com.cyralin.app.extensions.IsicCardExtsKt;
import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.extensions.TextViewExtsKt;
import com.cyralin.app.intent.BaseNotificationIntent;
import com.cyralin.app.intent.BenefitLocationListIntent;
import com.cyralin.app.intent.CouponDetailsMapIntent;
import com.cyralin.app.intent.CouponLocationListIntent;
import com.cyralin.app.intent.DiscountDetailsMapIntent;
import com.cyralin.app.intent.DiscountFeedbackIntent;
import com.cyralin.app.intent.DiscountLocationListIntent;
import com.cyralin.app.intent.MediaViewerIntent;
import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.model.entities.BenefitLocation;
import com.cyralin.app.model.entities.LocationIds;
import com.cyralin.app.model.entities.Media;
import com.cyralin.app.presenters.BenefitDetailsPresenter;
import com.cyralin.app.ui.fragments.dialog.InvalidDynamicLinkMessage;
import com.cyralin.app.ui.fragments.map.entities.PinIconProviderKt;
import com.cyralin.app.util.MapUtilsKt;
import com.cyralin.app.vista.BenefitDetailsVista;

import java.util.ArrayList;
import java.util.List;

import nl.jool.isic.R;

public abstract class BenefitDetailsFragment<P extends BenefitDetailsPresenter<?>, T extends Benefit, U extends BenefitLocation> extends PresenterFragment<P> implements BenefitDetailsVista<T, U>, OnMapReadyCallback {

    /**
     * Null until onMapReady delivers it; tryInitMap checks it before any map work.
     */
    private GoogleMap googleMap;
    /**
     * Replaced only when setLocations receives a non-null list; read by the map markers, the map
     * intent and the location list intent.
     */
    private List<U> locations;
    /**
     * Guards tryInitMap so markers and listeners are added once, even though both onMapReady and
     * setLocations call it.
     */
    private boolean mapInitialized;

    protected abstract int getAnalyticsCategory();

    protected abstract LocationIds getLocationIds();

    protected abstract LayoutBenefitDescriptionBinding getDescriptionBinding();

    protected abstract LayoutBenefitGalleryBinding getGalleryBinding();

    protected abstract boolean canLeaveFeedback();

    protected abstract void bindBenefitHeader(final T benefit);

    private MapView getMapView() {
        return getDescriptionBinding().mapView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        // MapView needs the host's lifecycle calls forwarded to it, so destroy, low memory, pause,
        // resume and save state are each passed through.
        getMapView().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        getMapView().onLowMemory();

        super.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMapView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMapView().onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getBenefit must return a benefit here, because its id is sent to the presenter before
        // anything is bound.
        final T benefit = getBenefit();
        getPresenter().onBenefitClick(benefit.getBenefitId());

        // Passing false means bindImages sets no pager adapter here; only an empty media list
        // still reaches selectImage, with a count of 0.
        showBenefit(benefit, false);
        getGalleryBinding().pager.setSaveEnabled(false);
        // The MapView must get onCreate before getMapAsync; clearing mapInitialized afterwards
        // lets the map that arrives receive its markers.
        getMapView().onCreate(null);
        getMapView().getMapAsync(this);
        mapInitialized = false;

        // Asks the presenter for locations, which come back through setLocations.
        getPresenter().onLocationClick(benefit.getBenefitId(), getLocationIds());
    }

    @Override
    public void showBenefit(T benefit, boolean showImages) {
        bindBenefitHeader(benefit);
        bindBenefit(benefit);
        bindImages(benefit, showImages, true);
        showCardTypes(benefit);
    }

    public abstract T getBenefit();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getMapView().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void openMap() {
        AnalyticsUtil.trackBasicAction(getAnalyticsCategory(), R.string.analytics_event_map_pressed);
        Intent intent;
        // The analytics category picks the target: the discount-details category opens the
        // discount map, any other category opens the coupon map, both with the current location
        // list.
        if (getAnalyticsCategory() == R.string.analytics_category_discount_details) {
            intent = new DiscountDetailsMapIntent(getActivity(), getBenefit().getBenefitId(), (ArrayList) locations);
        } else {
            intent = new CouponDetailsMapIntent(getActivity(), getBenefit().getBenefitId(), (ArrayList) locations);
        }
        startActivityForResult(intent, 1);
    }

    private void openMediaViewer(final int position, List<Media> mediaItems) {
        // A position at or past the end of the media list opens nothing.
        if (position < mediaItems.size()) {
            startActivity(new MediaViewerIntent(getContext(), new ArrayList<>(mediaItems), position));
        }
    }

    private void setupMap() {
        // The embedded map acts as a static preview: gestures, toolbar and level picker are off,
        // and a tap on the map or a marker opens the full map instead.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                openMap();
                // Returning true consumes the marker tap, so the default info window and camera
                // move do not run.
                return true;
            }
        });
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                openMap();
            }
        });
    }

    private void showCardTypes(Benefit benefit) {
        final String[] cardTypesText = IsicCardExtsKt.getCardTypes();
        final List<String> cardTypes = BenefitExtsKt.getCardTypesList(benefit);
        final boolean[] isActive = {
                false,
                false,
                false
        };
        // isActive[i] becomes true when the benefit's card types contain the i-th name from
        // getCardTypes, ignoring case; the array has three slots, so getCardTypes must return at
        // most three names.
        for (int i = 0; i < cardTypesText.length; i++) {
            isActive[i] = ListExtsKt.containsIgnoreCase(cardTypes, cardTypesText[i]);
        }
        getDescriptionBinding().setFlags(isActive);
    }

    private void bindBenefit(final T benefit) {
        getDescriptionBinding().setBenefit(benefit);
        // The tap is logged with the benefit's web URL, then the URL is handed to whatever app
        // handles ACTION_VIEW.
        getDescriptionBinding().emailView.setOnClickListener(l -> {
            getTracker(getActivity())
                    .track(new ExternalWebsitePressed(new From.Other(getAnalyticsCategory()), benefit.getWebUrl()));
            Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
            websiteIntent.setData(Uri.parse(benefit.getWebUrl()));
            startActivity(websiteIntent);
        });
        // The description is linkified into locationView, and the work this returns is registered
        // through addSubscription.
        addSubscription(TextViewExtsKt.linkify(getDescriptionBinding().locationView, getActivity(), benefit.getDescription()));
    }

    private void bindFeedback(String city) {
        final View feedbackContainer = getDescriptionBinding().addressContainer;
        // The feedback row is shown only when the subclass allows feedback and the benefit has a
        // provider; otherwise it is hidden.
        if (canLeaveFeedback() && getBenefit().getProvider() != null) {
            feedbackContainer.setVisibility(View.VISIBLE);
            getDescriptionBinding().addressView.setOnClickListener(l -> {
                getTracker(getActivity()).track(new LeaveFeedbackPressed(getBenefit().getProvider().getName()));
                openFeedback(city);
            });
        } else {
            feedbackContainer.setVisibility(View.GONE);
        }
    }

    private void bindImages(final Benefit benefit, boolean cachedOnly, boolean isOnline) {
        final List<Media> mediaItems = BenefitExtsKt.getMediaItems(benefit);
        // With cachedOnly true and media present, an adapter is set and the count becomes the
        // media size. With empty media the count is 0. With cachedOnly false and media present,
        // nothing changes.
        if (cachedOnly && ListExtsKt.isNotEmpty(mediaItems)) {
            DiscountImagePagerAdapter adapter = new DiscountImagePagerAdapter(getChildFragmentManager(), mediaItems, isOnline, new DiscountImageFragment.OnDiscountImageClickListener() {
                @Override
                public void onImageClick(int position) {
                    AnalyticsUtil.trackBasicAction(getAnalyticsCategory(), R.string.analytics_event_image_pressed);
                    openMediaViewer(position, mediaItems);
                }
            });

            getGalleryBinding().pager.setAdapter(adapter);
            selectImage(mediaItems.size());
        } else if (ListExtsKt.isEmpty(mediaItems)) {
            selectImage(0);
        }
    }

    private void selectImage(int position) {
        // The argument is stored as the gallery count; callers pass the media size or 0, so four
        // images give a count of 4.
        getGalleryBinding().setCount(position);
        getGalleryBinding().pager.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // Tracking is skipped when getActivity() returns null, but the indicator still follows the
                // page.
                if (getActivity() != null) {
                    getTracker(getActivity())
                            .track(new PhotoSwiped(new From.Other(getAnalyticsCategory()), position));
                }
                getGalleryBinding().indicator.setCurrentItem(position);
            }
        });
    }

    @Override
    public void setLocations(List<U> newLocations) {
        // A null list leaves the stored locations unchanged and reports a count of zero; the count
        // drives setPosition and the city used for feedback.
        int locationCount = 0;
        String city = null;
        if (newLocations != null) {
            locationCount = newLocations.size();
            this.locations = newLocations;
            if (locationCount > 0) {
                // Tries to fill the map now, in case onMapReady has already run.
                tryInitMap();
                getDescriptionBinding().hoursView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BenefitLocationListIntent intent;
                        int category = getAnalyticsCategory();
                        AnalyticsUtil.trackBasicAction(category, R.string.analytics_event_location_pressed);
                        // Same category split as openMap, here choosing which location list screen
                        // to open.
                        if (category == R.string.analytics_category_discount_details) {
                            intent = new DiscountLocationListIntent(getContext(), getBenefit(), (List) locations);
                        } else {
                            intent = new CouponLocationListIntent(getContext(), getBenefit(), (List) locations);
                        }
                        startActivity(intent);
                    }
                });

                // Only a single location yields a city: three locations, for example, leave city
                // null, so feedback opens without one.
                if (locationCount == 1) {
                    city = BenefitLocationExtsKt.getFullAddress(newLocations.get(0));
                }
            }
        }
        getDescriptionBinding().setPosition(locationCount);
        bindFeedback(city);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        // The map may arrive before or after the locations; either order ends in exactly one
        // initialization.
        tryInitMap();
    }

    private void tryInitMap() {
        if (googleMap != null && locations != null && !locations.isEmpty() && !mapInitialized) {
            showLocationsOnMap();
            setupMap();
            mapInitialized = true;
        }
    }

    public void openFeedback(String city) {
        startActivity(new DiscountFeedbackIntent(getActivity(), getBenefit(), city));
    }

    @Override
    public void showInvalidDynamicLink() {
        reportLinkNotWorking();
        InvalidDynamicLinkMessage.newInstance(getContext()).showDialog(getChildFragmentManager());
    }

    private void reportLinkNotWorking() {
        if (getActivity() != null) {
            BaseNotificationIntent intent = new BaseNotificationIntent(getActivity().getIntent());
            String campaignId = null;
            // The campaign id comes from the launching intent's params and stays null when there
            // are none.
            if (intent.getParams() != null) {
                campaignId = (String) intent.getParams().get(Params.CampaignID);
            }
            getTracker(getActivity()).track(new LinkNotWorking(intent.getFrom(), campaignId));
        }
    }

    private void showLocationsOnMap() {
        List<LatLng> latLngs = new ArrayList<>();

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int size = locations.size();
        for (int i = 0; i < size; i++) {
            U location = locations.get(i);
            // Each location is given the benefit's primary category, which changes the items in
            // the shared list.
            location.setCategory(getBenefit().getPrimaryCategory());

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            latLngs.add(latLng);

            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.icon(PinIconProviderKt.inactiveIcon(BenefitExtsKt.getCategoryId(getBenefit())));
            options.draggable(false);
            options.visible(true);

            // Bounds are built from the added markers' positions, so they cover every location.
            builder.include(googleMap.addMarker(options).getPosition());
        }

        final LatLngBounds bounds = builder.build();

        final Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int height = resources.getDimensionPixelSize(R.dimen.discount_details_location_map_height);
        int padding = resources.getDimensionPixelOffset(R.dimen.discount_details_location_map_padding);

        // newLatLngBounds with an explicit width and height can be used before the map view has
        // been laid out; the box is the screen width by the map height dimension, with padding.
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, displayMetrics.widthPixels, height, padding);
        googleMap.moveCamera(update);

        // After that first fit, the same bounds and the list of coordinates go to
        // moveCameraToBounds for a further camera move.
        MapUtilsKt.moveCameraToBounds(googleMap, bounds, latLngs);
    }

    /**
     * Empty bodies leave onPageSelected as the only callback a subclass must write.
     */
    private abstract class OnPageSelectedListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
