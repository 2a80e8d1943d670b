/*
 * Injects a presenter into FavoriteDiscountListFragment, built by FavoriteModule's factory from
 * the app component's favorite model. Nothing is cached, so each inject call creates a new
 * presenter. The builder supplies a default module and requires an AppComponent.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.FavoriteModule;
import com.cyralin.app.dagger.modules.FavoriteModule_ProvideFavoriteDiscountListPresenterFactory;
import com.cyralin.app.presenters.FavoriteDiscountListPresenter;
import com.cyralin.app.ui.fragments.discountlist.FavoriteDiscountListFragment;
import com.cyralin.app.ui.fragments.discountlist.FavoriteDiscountListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFavoriteComponent implements FavoriteComponent {
  private final FavoriteModule favoriteModule;

  private final AppComponent appComponent;

  private DaggerFavoriteComponent(FavoriteModule favoriteModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.favoriteModule = favoriteModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws a NullPointerException before the factory runs if the app component returns a null
   * favorite model.
   */
  private FavoriteDiscountListPresenter getFavoriteDiscountListPresenter() {
    return FavoriteModule_ProvideFavoriteDiscountListPresenterFactory.create(favoriteModule, Preconditions.checkNotNull(appComponent.getFavoriteModel(), "Cannot return null from a non-@Nullable component method"));
  }

  private FavoriteDiscountListFragment injectFavoriteDiscountListFragment(FavoriteDiscountListFragment instance) {
    FavoriteDiscountListFragment_MembersInjector.injectPresenter(instance, getFavoriteDiscountListPresenter());
    return instance;
  }

  @Override
  public void inject(FavoriteDiscountListFragment favoriteDiscountListFragment) {
    injectFavoriteDiscountListFragment(favoriteDiscountListFragment);
  }

  public static final class Builder {
    private FavoriteModule favoriteModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected at call time instead of being replaced by the default module.
     */
    public Builder favoriteModule(FavoriteModule favoriteModule) {
      this.favoriteModule = Preconditions.checkNotNull(favoriteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If no module was set, a default FavoriteModule is used. If no app component was set, build
     * throws IllegalStateException.
     */
    public FavoriteComponent build() {
      if (favoriteModule == null) {
        this.favoriteModule = new FavoriteModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFavoriteComponent(favoriteModule, appComponent);
    }
  }
}
