/*
 * Abstract view model contract for browsing providers. It exposes snapshot-state maps of
 * providers, offers and categories, along with sorting and display options, filter selections and
 * a search-params event. It also offers operations to load, search, reset and apply filters. The
 * action coroutines in this package drive it: one calls loadProviders, one calls search with fixed
 * parameters, and one consumes the search-params event.
 */
package app.discounts.providers;

import androidx.lifecycle.ViewModel;

import cz.mitalor.core.ui.domain.model.Category;
import cz.mitalor.feature.discounts.domain.model.CardType;
import cz.mitalor.feature.discounts.domain.model.OfferType;
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption;
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams;
import cz.mitalor.feature.discounts.domain.model.ProviderSorting;

import app.event.Event;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public abstract class ProviderViewModel extends ViewModel {
  public abstract void resetSearch();
  public abstract void loadProviders();
  public abstract void setSorting(ProviderSorting sorting);
  public abstract void search(ProviderSearchParams searchParams);
  public abstract void setDisplayOption(ProviderDisplayOption displayOption);
  public abstract ProviderDisplayOption getDisplayOption();
  public abstract Event getSearchParamsState();
  public abstract SnapshotStateMap getOffers();
  public abstract SnapshotStateMap getCategories();
  public abstract FilterState getFilterState();
  public abstract SnapshotStateMap getProviders();
  public abstract ProviderSorting getSorting();
  public abstract void setCardTypeSelected(CardType value, boolean isSelected);
  public abstract void setCategorySelected(Category value, boolean isSelected);
  public abstract void setOfferTypeSelected(OfferType value, boolean isSelected);
  public abstract void applyFilters();
}
