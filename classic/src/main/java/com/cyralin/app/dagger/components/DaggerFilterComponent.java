/*
 * Supplies the filter activity and the discount search fragment with presenters built from
 * CategoryModule and the parent AppComponent. FilterActivity gets the app component's preference
 * helper through both the base-class injector and its own, plus a filter presenter built from the
 * category model. SearchDiscountFragment gets a search presenter that combines the category model
 * with a SearchModel assembled from the app component's service and application objects. Every
 * call builds new objects and nothing is kept between injections. The builder supplies a default
 * module and requires an AppComponent.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.CategoryModule;
import com.cyralin.app.dagger.modules.CategoryModule_ProvideFilterPresenterFactory;
import com.cyralin.app.dagger.modules.CategoryModule_ProvideSearchDiscountPresenterFactory;
import com.cyralin.app.dagger.modules.CategoryModule_ProvideSearchModelFactory;
import com.cyralin.app.model.SearchModel;
import com.cyralin.app.presenters.FilterPresenter;
import com.cyralin.app.presenters.SearchDiscountPresenter;
import com.cyralin.app.ui.AbstractActivity_MembersInjector;
import com.cyralin.app.ui.FilterActivity;
import com.cyralin.app.ui.FilterActivity_MembersInjector;
import com.cyralin.app.ui.fragments.discountsearch.SearchDiscountFragment;
import com.cyralin.app.ui.fragments.discountsearch.SearchDiscountFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFilterComponent implements FilterComponent {
  private final CategoryModule categoryModule;

  private final AppComponent appComponent;

  private DaggerFilterComponent(CategoryModule categoryModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.categoryModule = categoryModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private FilterPresenter getFilterPresenter() {
    return CategoryModule_ProvideFilterPresenterFactory.create(categoryModule, Preconditions.checkNotNull(appComponent.getCategoryModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new SearchModel on each call, so every search presenter has its own model. Either
   * app component getter returning null throws before the factory runs.
   */
  private SearchModel getSearchModel() {
    return CategoryModule_ProvideSearchModelFactory.create(categoryModule, Preconditions.checkNotNull(appComponent.getIsicService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getIsicApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchDiscountPresenter getSearchDiscountPresenter() {
    // The category model is fetched and checked before the search model is built, following
    // left-to-right argument evaluation.
    return CategoryModule_ProvideSearchDiscountPresenterFactory.create(categoryModule, Preconditions.checkNotNull(appComponent.getCategoryModel(), "Cannot return null from a non-@Nullable component method"), getSearchModel());
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    // The preference helper is requested from the app component twice: here for the base-class
    // field and again below for the activity's own field. The filter presenter is built in
    // between.
    AbstractActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    FilterActivity_MembersInjector.injectPresenter(instance, getFilterPresenter());
    FilterActivity_MembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the whole search-model chain on every injection, so a null service or application
   * surfaces here rather than when the component is built.
   */
  private SearchDiscountFragment injectSearchDiscountFragment(SearchDiscountFragment instance) {
    SearchDiscountFragment_MembersInjector.injectPresenter(instance, getSearchDiscountPresenter());
    return instance;
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  @Override
  public void inject(SearchDiscountFragment searchDiscountFragment) {
    injectSearchDiscountFragment(searchDiscountFragment);
  }

  public static final class Builder {
    private CategoryModule categoryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder categoryModule(CategoryModule categoryModule) {
      this.categoryModule = Preconditions.checkNotNull(categoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FilterComponent build() {
      // If categoryModule(...) was never called, a default CategoryModule is created here.
      if (categoryModule == null) {
        this.categoryModule = new CategoryModule();
      }
      // Throws IllegalStateException if no app component was supplied. A null passed to the setter
      // has already been rejected there.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFilterComponent(categoryModule, appComponent);
    }
  }
}
