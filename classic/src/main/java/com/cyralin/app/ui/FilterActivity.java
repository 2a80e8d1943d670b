/*
 * Lets the user edit discount filters (sort order, card types, online and in-store discount
 * switches, categories) and hands the result back to the caller. onCreate builds the views, loads
 * the saved Filters from preferenceHelper into one shared filters object and pushes it into the
 * views through updateViews. The category and sort listeners write into that object as the user
 * taps, while card types and the discount type are read from the views only in applyFilters, which
 * saves the filters, flags them as updated and finishes with RESULT_OK. The presenter supplies
 * categories and loading state through the FilterVista callbacks, and each user interaction is
 * reported as an analytics event.
 */
package com.cyralin.app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.adapter.CategoryAdapter;
import com.cyralin.app.adapter.CategoryChangeListener;
import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.analytics.events.ActionEvent;
import com.cyralin.app.analytics.events.discount.filters.ApplyPressed;
import com.cyralin.app.analytics.events.discount.filters.CardTypePressed;
import com.cyralin.app.analytics.events.discount.filters.CategoriesPressed;
import com.cyralin.app.analytics.events.discount.filters.InstoreDiscountTypePressed;
import com.cyralin.app.analytics.events.discount.filters.OnlineDiscountTypePressed;
import com.cyralin.app.analytics.events.discount.filters.ResetPressed;
import com.cyralin.app.analytics.events.discount.filters.SortByPressed;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.dagger.components.DaggerFilterComponent;
import com.cyralin.app.dagger.modules.CategoryModule;
import com.cyralin.app.databinding.ActivityFilterBinding;
import com.cyralin.app.extensions.CollectionsExtsKt;
import com.cyralin.app.extensions.IsicCardExtsKt;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.intent.FiltersResultIntent;
import com.cyralin.app.model.entities.Category;
import com.cyralin.app.model.entities.Filters;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.FilterPresenter;
import com.cyralin.app.ui.view.DividerItemDecoration;
import com.cyralin.app.ui.view.TextSwitchView;
import com.cyralin.app.vista.FilterVista;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.jool.isic.R;

import timber.log.Timber;

@ScreenName(name = R.string.analytics_screen_filter)
public class FilterActivity extends PresenterToolbarActivity<FilterPresenter>
    implements Injectable, FilterVista {

  /**
   * Left package-private so FilterActivity_MembersInjector can assign it and preferenceHelper;
   * onCreate reads preferenceHelper, so both must be set before onCreate runs.
   */
  FilterPresenter presenter;
  GeneralPreferenceHelper preferenceHelper;
  private ActivityFilterBinding binding;
  private DiscountTypesViewHolder discountTypesViewHolder;
  private CardTypesViewHolder cardTypesViewHolder;
  private CategoryAdapter categoryAdapter;
  /**
   * Maps spinner position to the sort key at the same index of R.array.sort_by_values; built in
   * setupSortSpinner and read back in updateViews.
   */
  private SparseIntArray sortKeys;
  /**
   * Working copy shared by the listeners and applyFilters; it is assigned in onCreate from the
   * saved filters, and the listeners use it without a null check.
   */
  private Filters filters;

  /**
   * Reset clears only the category selection; sort order, card types and discount switches keep
   * their current values. Both the filters and the adapter are cleared so the list's checks match
   * what applyFilters will save.
   */
  private void resetFilters() {
    trackEvent(new ResetPressed());
    filters.setCategoryIdSet(new HashSet<Long>());
    categoryAdapter.setSelectedIds(new HashSet<Long>());
  }

  /**
   * The adapter starts with no categories and no selection; showCategories fills in the categories
   * later and updateViews sets the saved selection.
   */
  private void setupCategories() {
    //categories
    categoryAdapter =
        new CategoryAdapter(new ArrayList<Category>(), new HashSet<Long>(),
            new CategoryChangeListener() {
              // The adapter passes its whole selected-id set, which replaces the one held in
              // filters.
              @Override public void onCategoryChanged(Category category, Set<Long> selectedIds) {
                filters.setCategoryIdSet(selectedIds);
                trackEvent(new CategoriesPressed(category.getDefaultName()));
              }
            });

    Drawable divider = ContextCompat.getDrawable(this, R.drawable.recycler_view_divider);
    binding.categories.addItemDecoration(new DividerItemDecoration(divider));
    binding.categories.setLayoutManager(new LinearLayoutManager(this));
    binding.categories.setAdapter(categoryAdapter);
  }

  private void setupResetButton() {
    binding.resetButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        resetFilters();
      }
    });
  }

  /**
   * Keys are inserted as 0..n-1 in array order, so spinner position 2 maps to the third value of
   * sort_by_values.
   */
  private void setupSortSpinner() {
    sortKeys = new SparseIntArray();
    int[] sortByValues = getResources().getIntArray(R.array.sort_by_values);
    for (int i = 0, length = sortByValues.length; i < length; i++) {
      sortKeys.put(i, sortByValues[i]);
    }
    // Set before the listener below is attached; the saved sort order is applied later by
    // updateViews.
    binding.sortBy.setSelection(0, false);

    binding.sortBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        filters.setSortKey(sortKeys.get(position));

        // Assumes the spinner's item view is a TextView; its shown label is what gets tracked.
        String sortName = ((TextView) view).getText().toString();
        trackEvent(new SortByPressed(sortName));
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  private void trackEvent(ActionEvent event) {
    getTracker(this).track(event);
  }

  private void updateViews(Filters filters) {
    Timber.d("updateViews() called with: filters = [" + filters + "]");

    // indexOfValue returns the index of the pair, which equals the spinner position because the
    // keys were inserted as 0, 1, 2 in order.
    binding.sortBy.setSelection(sortKeys.indexOfValue(filters.getSortKey()));
    cardTypesViewHolder.setCardTypes(filters.getCardTypes());
    categoryAdapter.setSelectedIds(filters.getCategoryIdSet());
    // Views bound in the layout to the filters variable take their state from this object.
    binding.setFilters(filters);
  }

  /**
   * Wraps the filters in a FiltersResultIntent for the caller, then closes the screen.
   */
  public void returnResult(Filters filters) {
    setResult(RESULT_OK, new FiltersResultIntent(filters));
    finish();
  }

  @Override public void setLoading(boolean isLoading) {
    binding.setShowCategories(isLoading);
  }

  /**
   * Builds the filter component on top of the application component and hands this activity to it
   * for injection of its fields.
   */
  @Override public void inject() {
    DaggerFilterComponent.Builder builder = DaggerFilterComponent.builder();
    builder.appComponent(ISICApplication.getComponent(this));
    builder.categoryModule(new CategoryModule());
    builder.build().inject(this);
  }

  /**
   * Order matters: binding must exist before the view holders, whose constructors attach listeners
   * to its views, and setupSortSpinner must run before updateViews, which reads sortKeys.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
    cardTypesViewHolder = new CardTypesViewHolder();
    discountTypesViewHolder = new DiscountTypesViewHolder();
    setupCategories();

    setupSortSpinner();

    setupResetButton();

    binding.applyButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        applyFilters();
      }
    });

    // Starting from the saved filters makes the screen show the last applied choices.
    filters = preferenceHelper.getCurrentFilters();
    updateViews(filters);
  }

  @Override public void showCategories(List<Category> categories) {
    categoryAdapter.setCategories(categories);
  }

  /**
   * Sort order and categories are already in filters from their listeners; card types and the
   * discount type are read from the views only here, and setTotalCategories records how many
   * categories the adapter currently lists.
   */
  public void applyFilters() {
    Timber.d(filters.toString());

    trackEvent(new ApplyPressed());
    filters.setCardTypes(cardTypesViewHolder.getSelectedCardTypes());
    filters.setOnlineFilter(discountTypesViewHolder.getDiscountType());
    filters.setTotalCategories(categoryAdapter.getItemCount());

    preferenceHelper.setCurrentFilters(filters);
    preferenceHelper.setFilterUpdate(true);
    returnResult(filters);
  }

  @Override
  public FilterPresenter createPresenter() {
    return presenter;
  }

  @Override public Activity getActivity() {
    return this;
  }

  private final class DiscountTypesViewHolder {
    /**
     * Encodes the two switches: both on gives 2, only offlineSwitch gives 1, only onlineSwitch
     * gives 0, neither gives 3; the both-on case is checked first so it is not caught by the
     * single-switch checks.
     */
    private int getDiscountType() {
      if (binding.offlineSwitch.isChecked() && binding.onlineSwitch.isChecked()) {
        return 2;
      }
      if (binding.offlineSwitch.isChecked()) {
        return 1;
      }
      if (binding.onlineSwitch.isChecked()) {
        return 0;
      }
      return 3;
    }

    /**
     * The switch listeners only send analytics; the chosen state is read through getDiscountType
     * when the filters are applied.
     */
    private DiscountTypesViewHolder() {

      binding.offlineSwitch.setOnCheckedChangeListener(new TextSwitchView.OnCheckedChangeListener() {
        @Override public void onCheckedChange(boolean isChecked) {
          int stateRes = isChecked ? R.string.analytics_value_on : R.string.analytics_value_off;
          trackEvent(new OnlineDiscountTypePressed(getString(stateRes)));
        }
      });
      binding.onlineSwitch.setOnCheckedChangeListener(new TextSwitchView.OnCheckedChangeListener() {
        @Override
        public void onCheckedChange(boolean isChecked) {
          int stateRes = isChecked ? R.string.analytics_value_on : R.string.analytics_value_off;
          trackEvent(new InstoreDiscountTypePressed(getString(stateRes)));
        }
      });
    }
  }

  private final class CardTypesViewHolder {
    /**
     * Scratch array rebuilt on every getSelectedCardTypes or setCardTypes call.
     */
    private boolean[] selectedCardTypes;

    /**
     * On any checkbox change, tracks all currently selected types joined by slashes and
     * upper-cased, so two selected types a and b give A/B; with none selected the tracked value is
     * an empty string.
     */
    private CompoundButton.OnCheckedChangeListener createCheckedListener() {
      return new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          String[] cardTypes = getSelectedCardTypes();
          StringBuilder stringBuilder = new StringBuilder();
          for (int i = 0, length = cardTypes.length; i < length; i++) {
            stringBuilder.append(cardTypes[i]);
            if (i < length - 1) {
              stringBuilder.append("/");
            }
          }
          String cardTypeString = stringBuilder.toString();
          trackEvent(new CardTypePressed(StringExtsKt.toUpperCase(cardTypeString)));
        }
      };
    }

    private CardTypesViewHolder() {

      binding.firstCheckBox.setOnCheckedChangeListener(createCheckedListener());
      binding.secondCheckBox.setOnCheckedChangeListener(createCheckedListener());
      binding.thirdCheckBox.setOnCheckedChangeListener(createCheckedListener());
    }

    /**
     * Checkbox i selects getCardTypes()[i], lower-cased; with only the second box checked the
     * result is a one-element array holding the second type. The local list shadows the field,
     * which is reached through this.
     */
    public String[] getSelectedCardTypes() {
      selectedCardTypes = new boolean[3];
      selectedCardTypes[0] = binding.firstCheckBox.isChecked();
      selectedCardTypes[1] = binding.secondCheckBox.isChecked();
      selectedCardTypes[2] = binding.thirdCheckBox.isChecked();
      String[] cardTypes = IsicCardExtsKt.getCardTypes();
      List<String> selectedCardTypes = new ArrayList<>();
      for (int i = 0, selectedCardTypesLength = this.selectedCardTypes.length;
          i < selectedCardTypesLength; i++) {
        if (this.selectedCardTypes[i]) {
          selectedCardTypes.add(cardTypes[i].toLowerCase());
        }
      }
      return selectedCardTypes.toArray(new String[selectedCardTypes.size()]);
    }

    /**
     * Null leaves all three boxes unchecked. Matching ignores case, so the lower-cased values
     * saved by getSelectedCardTypes still match; the loop writes into a three-slot array, so
     * getCardTypes() must have at most three entries.
     */
    public void setCardTypes(String[] cardTypes) {
      selectedCardTypes = new boolean[]{ false, false, false };

      if (cardTypes != null) {
        String[] cardTypesIsic = IsicCardExtsKt.getCardTypes();

        for (int i = 0, length = cardTypesIsic.length; i < length; i++) {
          selectedCardTypes[i] = CollectionsExtsKt.containsIgnoreCase(cardTypes, cardTypesIsic[i]);
        }
      }

      // The layout's checkStates variable drives the three checkboxes.
      binding.setCheckStates(selectedCardTypes);
    }
  }
}
