/*
 * Shows the user's saved favourite discounts through FavoriteDiscountListPresenter, which Dagger
 * injects, and reloads either the favourites or the current search results each time the fragment
 * resumes. The presenter reports back through showDiscounts, showNotFound and showFavoritesEmpty,
 * each of which replaces the adapter items and sets the empty view. In onViewCreated the listener
 * received from outside is saved and replaced by an inner wrapper, which records analytics before
 * forwarding each event.
 */
package com.cyralin.app.ui.fragments.discountlist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.events.From;
import com.cyralin.app.analytics.events.ScreenView;
import com.cyralin.app.analytics.events.favorite.FavoriteDiscountPressed;
import com.cyralin.app.analytics.events.favorite.RemoveFromFavoritePressed;
import com.cyralin.app.dagger.components.DaggerFavoriteComponent;
import com.cyralin.app.dagger.modules.FavoriteModule;
import com.cyralin.app.extensions.FragmentExtsKt;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.presenters.FavoriteDiscountListPresenter;
import com.cyralin.app.ui.view.EmptyResultView;
import com.cyralin.app.util.KeyboardUtils;
import com.cyralin.app.vista.FavouriteDiscountListVista;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.jool.isic.R;

/**
 * Lists the user's favourites, or searches them when a query is set. Events are tracked before
 * they reach the listener given by the builder or setListener.
 */
public class FavoriteDiscountListFragment extends DiscountListFragment<FavoriteDiscountListPresenter> implements FavouriteDiscountListVista {

    public static final String TAG2 = FavoriteDiscountListFragment.class.getSimpleName();
    @Inject
    FavoriteDiscountListPresenter presenter;
    /**
     * The listener from the builder or setListener, kept here once the inner wrapper takes its
     * place; it may be null.
     */
    private DiscountListListener parentListener;

    public FavoriteDiscountListFragment() {
    }

    @Override
    public FavoriteDiscountListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void loadDiscounts() {
        presenter.loadFavorites();
    }

    @Override
    public void inject() {
        // Builds the favourites component on top of the application component and fills the
        // injected presenter field.
        DaggerFavoriteComponent.builder()
                .appComponent(ISICApplication.getComponent(getContext()))
                .favoriteModule(new FavoriteModule())
                .build()
                .inject(this);
    }

    @Override
    public void showNotFound() {
        // Clearing the items first makes the data observer hide the list before the not-found view
        // is shown.
        adapter.setItems(new ArrayList<Discount>());
        EmptyResultView.NotFoundViewBuilder builder = new EmptyResultView.NotFoundViewBuilder(binding.emptyView);
        builder.setMessage(getString(R.string.label_discounts_empty));
        // This branch reads searchQuery, so it expects the fragment to be searching and not just
        // listing favourites; with no category set it tracks a search-not-found screen and action
        // and names the query in the title, for example a search for pizza gives the label text
        // followed by "pizza" in quotes.
        if (searchQuery.getCategory() == null) {
            FragmentExtsKt.runOnActivity(this, new Function1<Activity, Unit>() {
                @Override
                public Unit invoke(Activity activity) {
                    getTracker(activity).track(new ScreenView(getString(R.string.analytics_screen_search_not_found), activity));
                    return null;
                }
            });

            AnalyticsUtil.trackBasicAction(R.string.analytics_category_favourites, R.string.analytics_event_search_not_found);
            builder.setTitle(String.format("%1$s \"%2$s\"", getString(R.string.label_search_discount_no_results_found_for), searchQuery.getQuery()));
            builder.setMessage(getString(R.string.label_sorry_there_is_no_discount));
        }
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the list is refreshed each time the fragment comes back;
        // on the first start loadDiscounts has already asked the presenter for favourites.
        if (searchQuery != null) {
            presenter.fetchDiscounts(searchQuery);
        } else {
            presenter.loadFavorites();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wrap the listener given by the builder or setListener so favorite events are tracked before being forwarded.
        if (!(listener instanceof FavoriteDiscountListListener)) {
            parentListener = listener;
        }
        setListener(new FavoriteDiscountListListener());
        // Overrides the hidden spinner set by the base onViewCreated, since loading begins right
        // away.
        setLoading(true);
        binding.benefitList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state, including settling, hides the soft keyboard.
                KeyboardUtils.hideKeyboard(recyclerView);
            }
        });
    }

    @Override
    public void showDiscounts(List<Discount> discounts) {
        adapter.setItems(discounts);
        // Hides the empty view even for an empty list; the base version leaves that to
        // updateEmptyState.
        binding.emptyView.hide();
    }

    @Override
    public void showFavoritesEmpty() {
        adapter.clearItems();
        EmptyResultView.NotFoundViewBuilder builder = new EmptyResultView.NotFoundViewBuilder(binding.emptyView);
        builder.setMessage(getString(R.string.label_favorites_empty));
        builder.show();
    }

    @Override
    public void onPageChanged(int pageIndex) {

    }

    public static class FavoriteDiscountListBuilder extends DiscountListBuilder<FavoriteDiscountListBuilder, FavoriteDiscountListFragment> {

        @Override
        protected FavoriteDiscountListFragment create() {
            return new FavoriteDiscountListFragment();
        }
    }

    private class FavoriteDiscountListListener implements DiscountListListener {
        @Override
        public void onDiscountClicked(int position, Discount discount, boolean showPromo) {
            // The remove-from-favourites event is tracked only when showPromo is set and the
            // fragment is attached; the discount is non-null here because the base click handler
            // skips nulls.
            if (showPromo && getHostActivity() != null) {
                getTracker(getHostActivity()).track(new RemoveFromFavoritePressed(new From.Other(R.string.analytics_category_favourites), discount.getBenefitId(), discount.getProvider().getName()));
            }
            if (parentListener != null) {
                parentListener.onDiscountClicked(position, discount, showPromo);
            }
        }

        @Override
        public void onEmptyViewShown(EmptyResultView emptyView) {
            if (parentListener != null) {
                parentListener.onEmptyViewShown(emptyView);
            }
        }

        @Override
        public void onDiscountPressed(int position, Discount discount) {
            if (getHostActivity() != null) {
                getTracker(getHostActivity()).track(new FavoriteDiscountPressed(discount.getBenefitId(), discount.getProvider().getName()));
            }
            if (parentListener != null) {
                parentListener.onDiscountPressed(position, discount);
            }
        }

        @Override
        public void onContentShown() {
            if (parentListener != null) {
                parentListener.onContentShown();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (parentListener != null) {
                parentListener.onError(error);
            }
        }
    }
}
