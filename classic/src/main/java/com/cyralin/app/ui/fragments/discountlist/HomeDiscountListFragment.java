/*
 * Shows the home list of discounts with a map button floating over it, and chooses what to load
 * from the host activity's intent or the current search. Loading starts in loadDiscounts. When the
 * saved filters hold a user location, the permissions dispatcher checks location access first, and
 * the fetched location later arrives in onSuccess, which runs loadFromIntent; otherwise
 * loadFromIntent runs at once. The presenter calls back into the view methods, which track the
 * first search hits and set the header text. MapButtonStateManager decides whether the map button
 * is shown from network events, list contents and errors, while OnDiscountListScrollListener
 * slides it out of view during scrolling.
 */
package com.cyralin.app.ui.fragments.discountlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.events.From;
import com.cyralin.app.analytics.events.LinkNotWorking;
import com.cyralin.app.analytics.events.discount.list.SearchFound;
import com.cyralin.app.applinks.entities.Params;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.bus.EventBus;
import com.cyralin.app.bus.events.Event;
import com.cyralin.app.bus.events.NetworkChangedEvent;
import com.cyralin.app.dagger.components.DaggerDiscountComponent;
import com.cyralin.app.databinding.FragmentHomeDiscountListBinding;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.intent.BaseNotificationIntent;
import com.cyralin.app.intent.HomeIntent;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.HomeDiscountListPresenter;
import com.cyralin.app.ui.fragments.HomeDiscountFragment;
import com.cyralin.app.ui.fragments.dialog.InvalidDynamicLinkMessage;
import com.cyralin.app.ui.view.EmptyResultView;
import com.cyralin.app.ui.view.OnAppBarLayoutStateChangedImpl;
import com.cyralin.app.ui.view.PaginatedRecyclerView;
import com.cyralin.app.util.KeySafeMap;
import com.cyralin.app.util.OnFetchLocationSuccessListener;
import com.cyralin.app.util.UserLocationComponent;
import com.cyralin.app.vista.HomeDiscountListVista;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import nl.jool.isic.R;
import permissions.dispatcher.PermissionRequest;

public class HomeDiscountListFragment
        extends AbsDiscountListFragment<HomeDiscountListPresenter>
        implements Injectable
        , HomeDiscountListVista
        , OnFetchLocationSuccessListener {
    public static final String TAG = HomeDiscountListFragment.class.getSimpleName();
    /**
     * Written by HomeDiscountListFragment_MembersInjector, so it has to stay package-visible and
     * non-final.
     */
    HomeDiscountListPresenter presenter;

    /**
     * Root binding of the home layout; onCreateView points the inherited binding field at its
     * nested discountList binding, so both reach the same list.
     */
    private FragmentHomeDiscountListBinding binding2;
    private OnAppBarLayoutStateChangedImpl appBarStateListener;
    /**
     * The listener that was set before onViewCreated swapped in a HomeDiscountListListener; every
     * callback is forwarded to it when it is non-null.
     */
    private DiscountListFragment.DiscountListListener externalListener;
    /**
     * Created in onCreateView and null before that, which is why HomeDiscountListListener checks
     * it before each use.
     */
    private MapButtonStateManager mapButtonState;
    /**
     * The host context cast in onAttach and cleared in onDetach; showSearchResults uses it without
     * a null check, so it must run while attached.
     */
    private Interaction interaction;

    /**
     * Emits a new Object on each map button tap; getClicks hands it out typed as an Observable.
     */
    private final PublishSubject<Object> clickSubject = PublishSubject.create();

    GeneralPreferenceHelper preferenceHelper;

    UserLocationComponent locationComponent;

    /**
     * Returns without loading when the host activity is null, destroyed or finishing, or has no
     * intent.
     */
    private void loadFromIntent() {
        Activity activity = getHostActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) return;
        HomeIntent homeIntent = new HomeIntent(intent);

        String location = homeIntent.getLocation();
        // A stored searchQuery wins, so a search set through showSearchResults is re-applied on
        // reload even if the intent still names a location; after that a non-blank intent location
        // starts a location search with the intent's category, and otherwise all discounts load.
        if (this.searchQuery != null) {
            setSearchQuery(this.searchQuery);
        } else if (!StringExtsKt.isNullOrBlank(location)) {
            searchByQuery(location, homeIntent.getCategory());
        } else {
            showAllDiscounts();
        }
    }

    /**
     * Going offline hides the map button; reconnecting shows it only if no other hide condition in
     * MapButtonStateManager holds.
     */
    private void onNetworkChanged(boolean connected) {
        mapButtonState.setEnabled(connected);
    }

    private void searchByQuery(final String query, final String category) {
        getPresenter().searchDiscountsByLocation(query, category);
    }

    /**
     * Tracks SearchFound only for the first non-empty batch, when the adapter is still empty.
     * Example: adapter at 0 and 10 incoming discounts is tracked; the next page with the adapter
     * at 10 is not. It runs before the super call adds the items, since afterwards the count would
     * no longer be zero.
     */
    private void trackSearchFound(List<Discount> discounts) {
        final HomeDiscountFragment parentFragment = (HomeDiscountFragment) getParentFragment();
        if (adapter.getItemCount() == 0 && !discounts.isEmpty()) {
            if (getHostActivity() != null) {
                getTracker(getHostActivity()).track(new SearchFound(parentFragment.getAnalyticsLabel()));
            }
        }
    }

    /**
     * Called by the permissions dispatcher once access is held; locationComponent was given this
     * fragment as its listener in onCreate, and onSuccess then runs loadFromIntent.
     */
    void requestLocation() {
        locationComponent.fetchLocation();
    }

    @Override
    public HomeDiscountListPresenter getPresenter() {
        return presenter;
    }

    public SearchQuery getSearchQuery() {
        return this.searchQuery;
    }

    public Observable<Object> getClicks() {
        return this.clickSubject;
    }

    /**
     * Uses the listener built in onViewCreated, so it must not be called before the view exists.
     */
    public void setAppBarState(int state) {
        appBarStateListener.updateBottomMargin(state);
    }

    /**
     * Called by the dispatcher when a rationale is needed; the location component gets the
     * request, whose proceed asks the system for the permissions.
     */
    void showLocationRationale(PermissionRequest request) {
        locationComponent.onPermissionRequest(request);
    }

    @Override
    protected void loadDiscounts() {
        // With a stored user location the list loads only after the location permission flow;
        // without one the intent decides right away.
        if (preferenceHelper.getCurrentFilters().getUserLocation() != null) {
            HomeDiscountListFragmentPermissionsDispatcher.requestLocationWithCheck(this);
        } else {
            loadFromIntent();
        }
    }

    @Override
    public From getFrom() {
        // Reads the host activity's intent on every call, so it needs an attached activity;
        // getParams works the same way.
        return new BaseNotificationIntent(getHostActivity().getIntent()).getFrom();
    }

    @Override
    public void inject() {
        // Builds the component on top of the application component and fills the injected fields.
        DaggerDiscountComponent.Builder builder = DaggerDiscountComponent.builder();
        builder.appComponent(ISICApplication.getComponent(getContext()));
        builder.build().inject(this);
    }

    @Override
    public KeySafeMap<String> getParams() {
        return new BaseNotificationIntent(getHostActivity().getIntent()).getParams();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.benefitList.setPaginationListener(new PaginatedRecyclerView.PaginationListener() {
            @Override
            public void onLoadMore() {
                // Loads the next page only when the presenter reports more and the inherited
                // paginated flag is set; each load is tracked as a scroll-depth action.
                if (presenter.canLoadMore() && paginated) {
                    AnalyticsUtil.trackBasicAction(
                            R.string.analytics_category_discount_list,
                            R.string.analytics_event_discount_list_depth_of_scroll);
                    presenter.loadMoreDiscounts();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Interaction makes this cast throw ClassCastException.
        interaction = (Interaction) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs preferenceHelper and locationComponent to be injected before this runs; this
        // fragment receives the location results.
        locationComponent.init(preferenceHelper, getChildFragmentManager(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_home_discount_list, container, false);
        // Assigned here, before onViewCreated, because the superclass and the code below work
        // through binding.
        binding = binding2.discountList;
        mapButtonState = new MapButtonStateManager(binding2.mapButton);
        return binding2.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interaction = null;
    }

    @Override
    public void onError(Throwable e) {
        // NoLocationFoundException shows the invalid link dialog and tracks LinkNotWorking; every
        // other error takes the inherited handling.
        if (e instanceof HomeDiscountListPresenter.NoLocationFoundException) {
            // a link to the app was sent, but no location was found
            if (getHostActivity() != null) {
                BaseNotificationIntent notificationIntent = new BaseNotificationIntent(getHostActivity().getIntent());
                InvalidDynamicLinkMessage.newInstance(getHostActivity())
                        .showDialog(getChildFragmentManager());

                // The campaign ID is null when the intent carries no params.
                String campaignId = notificationIntent.getParams() != null
                        ? notificationIntent.getParams().getByParam(Params.CampaignID)
                        : null;
                getTracker(getHostActivity()).track(new LinkNotWorking(notificationIntent.getFrom(), campaignId));
            }
        } else {
            super.onError(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HomeDiscountListFragmentPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The distance in pixels that the scroll listener moves the map button down to hide it.
        int bottomBarHeight = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);

        final Button button = binding2.mapButton;
        appBarStateListener = new OnAppBarLayoutStateChangedImpl(button);
        binding.benefitList.addOnScrollListener(new OnDiscountListScrollListener(new Handler(),
                button, new OnDiscountListScrollListener.MoreItemsListener() {
            @Override
            public boolean hasMoreItems() {
                return presenter.hasMore();
            }
        }, bottomBarHeight));

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSubject.onNext(new Object());
            }
        });

        // Wraps only once. If onViewCreated runs again with the wrapper already set, saving it as
        // externalListener would make it forward to itself.
        if (!(listener instanceof HomeDiscountListListener)) {
            this.externalListener = listener;
            listener = new HomeDiscountListListener();
        }

        // Only NetworkChangedEvent is acted on; it is observed on the main thread because it
        // changes the button's visibility.
        addSubscription(EventBus.INSTANCE.observeNonSticky()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        if (event instanceof NetworkChangedEvent) {
                            onNetworkChanged(((NetworkChangedEvent) event).isConnected());
                        }
                    }
                }));
    }

    @Override
    public void showSearchResults(SearchQuery searchQuery) {
        // Resets the host's search UI, then stores the query that loadFromIntent and
        // onItemCountChanged read.
        interaction.onSearchReset();
        this.searchQuery = searchQuery;
    }

    @Override
    public void showDiscounts(List<Discount> discounts) {
        trackSearchFound(discounts);
        super.showDiscounts(discounts);
    }

    @Override
    public void appendDiscounts(List<Discount> discounts) {
        trackSearchFound(discounts);
        super.appendDiscounts(discounts);
    }

    @Override
    public void onSuccess(Location location) {
        loadFromIntent();
    }

    @Override
    public void onItemCountChanged(int itemCount) {
        String itemText = getResources().getQuantityString(R.plurals.discount, itemCount);
        if (this.searchQuery != null) {
            // The category name takes precedence over the query text. Example: 3 items with
            // category "Food" give 3, the plural word from R.plurals.discount, the label_for text,
            // then "Food" in quotes; with no search only the count and the word.
            String for2 = this.searchQuery.getCategory() != null ?
                    this.searchQuery.getCategory().getName() : this.searchQuery.getQuery();
            adapter.setHeaderText(String.format("%s %s %s \"%s\"",
                    itemCount, itemText, getString(R.string.label_for), for2));
        } else {
            adapter.setHeaderText(String.format("%s %s", itemCount, itemText));
        }
    }

    /**
     * Keeps four hide conditions and recomputes visibility after each setter, so the button is
     * visible only when none holds. It starts with all four clear, so the button is visible.
     */
    private static class MapButtonStateManager {
        private final Button button;
        private boolean allOnline;
        private boolean enabled, listEmpty, loading;

        MapButtonStateManager(final Button button) {
            this.allOnline = false;
            this.enabled = true;
            this.listEmpty = false;
            this.loading = false;
            this.button = button;
        }

        private void updateVisibility() {
            // Any single condition is enough to hide. Example: enabled false after going offline
            // gives GONE even with a non-empty, loaded list.
            if (allOnline || !enabled || listEmpty || loading) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
            }
        }

        void setAllOnline(final boolean online) {
            allOnline = online;
            updateVisibility();
        }

        void setLoading(final boolean loading) {
            this.loading = loading;
            updateVisibility();
        }

        void setEnabled(final boolean enabled) {
            this.enabled = enabled;
            updateVisibility();
        }

        void setEmpty(final boolean empty) {
            this.listEmpty = empty;
            updateVisibility();
        }
    }

    /**
     * Gives the shared DiscountListBuilder the concrete fragment to create.
     */
    public static class HomeDiscountListBuilder extends DiscountListFragment.DiscountListBuilder<HomeDiscountListBuilder, HomeDiscountListFragment> {
        @Override
        protected HomeDiscountListFragment create() {
            return new HomeDiscountListFragment();
        }
    }

    /**
     * Implemented by the hosting context; onSearchReset is called each time search results are
     * shown.
     */
    public interface Interaction {
        void onSearchReset();
    }

    /**
     * Forwards each callback to externalListener and updates the map button state on the way.
     */
    private class HomeDiscountListListener implements DiscountListFragment.DiscountListListener {
        @Override
        public void onDiscountClicked(final int position, final Discount discount, final boolean isInCategory) {
            if (externalListener != null)
                externalListener.onDiscountClicked(position, discount, isInCategory);
        }

        @Override
        public void onEmptyViewShown(final EmptyResultView empty) {
            if (externalListener != null)
                externalListener.onEmptyViewShown(empty);
            // An empty result hides the map button.
            if (mapButtonState != null)
                mapButtonState.setEmpty(true);
        }

        @Override
        public void onDiscountPressed(final int position, final Discount discount) {
            if (externalListener != null)
                externalListener.onDiscountPressed(position, discount);
        }

        @Override
        public void onContentShown() {
            if (externalListener != null)
                externalListener.onContentShown();

            // Reads the discounts already shown, so the online check covers the whole list.
            List<Discount> discounts = getDiscounts();

            boolean allOnline = true;

            // Stops at the first discount that is not available online. An empty list leaves
            // allOnline true, but setEmpty hides the button in that case anyway.
            for (Discount discount : discounts) {
                if (!discount.isAvailableOnline()) {
                    allOnline = false;
                    break;
                }
            }

            if (mapButtonState != null) {
                // Example: one online and one offline discount give allOnline false, empty false
                // and loading false, so the button shows if the network is up.
                mapButtonState.setAllOnline(allOnline);
                mapButtonState.setEmpty(discounts.size() == 0);
                mapButtonState.setLoading(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (externalListener != null)
                externalListener.onError(e);

            // An error marks the state as loading, which hides the button until onContentShown
            // clears it.
            if (mapButtonState != null)
                mapButtonState.setLoading(true);
        }
    }
}
