/*
 * Builds a SimpleDiscountListPresenter from the same three dependencies the details presenter
 * takes: a DiscountModel, a FavoriteModel and a GeneralPreferenceHelper. Each is pulled from its
 * provider and handed to DiscountModule.provideSimpleDiscountListPresenter. No state is kept
 * beyond the module and the providers, so whether presenters or models are shared depends on what
 * those providers return.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.SimpleDiscountListPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountModule_ProvideSimpleDiscountListPresenterFactory implements Provider {
   private final DiscountModule module;
   private final Provider<DiscountModel> discountModelProvider;
   private final Provider<FavoriteModel> favoriteModelProvider;
   private final Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider;

   public DiscountModule_ProvideSimpleDiscountListPresenterFactory(DiscountModule module, Provider<DiscountModel> discountModelProvider, Provider<FavoriteModel> favoriteModelProvider, Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider) {
      this.module = module;
      this.discountModelProvider = discountModelProvider;
      this.favoriteModelProvider = favoriteModelProvider;
      this.generalPreferenceHelperProvider = generalPreferenceHelperProvider;
   }

   /**
    * Entry point for callers that already hold the three values. Only the returned presenter is
    * tested, and a null raises a NullPointerException.
    */
   public static SimpleDiscountListPresenter create(DiscountModule instance, DiscountModel discountModel, FavoriteModel favoriteModel, GeneralPreferenceHelper generalPreferenceHelper) {
      SimpleDiscountListPresenter presenter = instance.provideSimpleDiscountListPresenter(discountModel, favoriteModel, generalPreferenceHelper);
      return (SimpleDiscountListPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SimpleDiscountListPresenter get() {
      // The order is discount, favorite, preferences. A failure in any provider stops before the
      // module call.
      return create(this.module, this.discountModelProvider.get(), this.favoriteModelProvider.get(), this.generalPreferenceHelperProvider.get());
   }
}
