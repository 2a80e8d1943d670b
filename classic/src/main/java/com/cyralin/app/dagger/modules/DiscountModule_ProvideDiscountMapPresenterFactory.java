/*
 * Serves a DiscountMapPresenter, built by DiscountModule.provideDiscountMapPresenter from a
 * DiscountModel and a GeneralPreferenceHelper. Unlike the details and list factories, it requests
 * no FavoriteModel. Get fetches both dependencies fresh each time and delegates to create.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.DiscountMapPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountModule_ProvideDiscountMapPresenterFactory implements Provider {
   private final DiscountModule module;
   private final Provider<DiscountModel> discountModelProvider;
   private final Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider;

   public DiscountModule_ProvideDiscountMapPresenterFactory(DiscountModule module, Provider<DiscountModel> discountModelProvider, Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider) {
      this.module = module;
      this.discountModelProvider = discountModelProvider;
      this.generalPreferenceHelperProvider = generalPreferenceHelperProvider;
   }

   /**
    * Throws a NullPointerException when the module returns null. Otherwise it returns the module's
    * presenter unchanged.
    */
   public static DiscountMapPresenter create(DiscountModule instance, DiscountModel discountModel, GeneralPreferenceHelper generalPreferenceHelper) {
      DiscountMapPresenter presenter = instance.provideDiscountMapPresenter(discountModel, generalPreferenceHelper);
      return (DiscountMapPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public DiscountMapPresenter get() {
      // The discount model provider runs before the preference helper provider.
      return create(this.module, this.discountModelProvider.get(), this.generalPreferenceHelperProvider.get());
   }
}
