/*
 * Serves a FavoriteDiscountListPresenter. Get asks the injected provider for a FavoriteModel, and
 * create passes it to FavoriteModule.createFavoriteDiscountListPresenter.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.presenters.FavoriteDiscountListPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteModule_ProvideFavoriteDiscountListPresenterFactory implements Provider {
   private final FavoriteModule module;
   private final Provider<FavoriteModel> favoriteModelProvider;

   public FavoriteModule_ProvideFavoriteDiscountListPresenterFactory(FavoriteModule module, Provider<FavoriteModel> favoriteModelProvider) {
      this.module = module;
      this.favoriteModelProvider = favoriteModelProvider;
   }

   /**
    * The shown module builds the presenter with a constructor call, which cannot yield null. The
    * check still raises a NullPointerException if a null ever arrives.
    */
   public static FavoriteDiscountListPresenter create(FavoriteModule instance, FavoriteModel favoriteModel) {
      FavoriteDiscountListPresenter presenter = instance.createFavoriteDiscountListPresenter(favoriteModel);
      return (FavoriteDiscountListPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FavoriteDiscountListPresenter get() {
      // A FavoriteModel is fetched on each call.
      return create(this.module, this.favoriteModelProvider.get());
   }
}
