/*
 * Produces a DiscountDetailsPresenter from three dependencies: a DiscountModel, a FavoriteModel
 * and a GeneralPreferenceHelper. It fetches each from its provider and calls
 * DiscountModule.provideDiscountDetailsPresenter. The static create makes that call and the null
 * check for callers that already hold the values. Get only wraps it, fetching the values from the
 * providers.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.DiscountDetailsPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountModule_ProvideDiscountDetailsPresenterFactory implements Provider {
   private final DiscountModule module;
   private final Provider<DiscountModel> discountModelProvider;
   private final Provider<FavoriteModel> favoriteModelProvider;
   private final Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider;

   public DiscountModule_ProvideDiscountDetailsPresenterFactory(DiscountModule module, Provider<DiscountModel> discountModelProvider, Provider<FavoriteModel> favoriteModelProvider, Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider) {
      this.module = module;
      this.discountModelProvider = discountModelProvider;
      this.favoriteModelProvider = favoriteModelProvider;
      this.generalPreferenceHelperProvider = generalPreferenceHelperProvider;
   }

   /**
    * Only the module's return value is checked. A null result leads to a NullPointerException with
    * the Dagger message, while null arguments are passed through as they are.
    */
   public static DiscountDetailsPresenter create(DiscountModule instance, DiscountModel discountModel, FavoriteModel favoriteModel, GeneralPreferenceHelper generalPreferenceHelper) {
      DiscountDetailsPresenter presenter = instance.provideDiscountDetailsPresenter(discountModel, favoriteModel, generalPreferenceHelper);
      return (DiscountDetailsPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public DiscountDetailsPresenter get() {
      // The providers run left to right: discount model, then favorite model, then preferences. An
      // exception in one skips the remaining providers and the module call.
      return create(this.module, this.discountModelProvider.get(), this.favoriteModelProvider.get(), this.generalPreferenceHelperProvider.get());
   }
}
