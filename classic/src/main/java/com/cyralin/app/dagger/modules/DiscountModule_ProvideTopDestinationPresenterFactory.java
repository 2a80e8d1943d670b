/*
 * Exposes a TopDestinationPresenter, built from a single DiscountModel via
 * DiscountModule.provideTopDestinationPresenter, with a null check on the result.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.presenters.TopDestinationPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountModule_ProvideTopDestinationPresenterFactory implements Provider {
   private final DiscountModule module;
   private final Provider<DiscountModel> discountModelProvider;

   public DiscountModule_ProvideTopDestinationPresenterFactory(DiscountModule module, Provider<DiscountModel> discountModelProvider) {
      this.module = module;
      this.discountModelProvider = discountModelProvider;
   }

   /**
    * A null result from the module becomes a NullPointerException with the Dagger message.
    */
   public static TopDestinationPresenter create(DiscountModule instance, DiscountModel discountModel) {
      TopDestinationPresenter presenter = instance.provideTopDestinationPresenter(discountModel);
      return (TopDestinationPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public TopDestinationPresenter get() {
      // A DiscountModel is requested from the provider on every call.
      return create(this.module, this.discountModelProvider.get());
   }
}
