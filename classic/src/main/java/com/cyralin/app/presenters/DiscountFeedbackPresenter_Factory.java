/*
 * Builds discount feedback presenters for dependency injection: get() asks the stored provider for
 * a discount model and wraps it in a new presenter, so each call yields a fresh instance. The
 * static create and newDiscountFeedbackPresenter let callers build the factory or a presenter
 * directly.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.DiscountModel;

import javax.inject.Provider;

public final class DiscountFeedbackPresenter_Factory implements Provider<DiscountFeedbackPresenter> {
   private final Provider<DiscountModel> modelProvider;

   public DiscountFeedbackPresenter_Factory(Provider<DiscountModel> modelProviderProvider) {
      this.modelProvider = modelProviderProvider;
   }

   @Override
   public DiscountFeedbackPresenter get() {
      return newDiscountFeedbackPresenter(this.modelProvider.get());
   }

   public static DiscountFeedbackPresenter_Factory create(Provider<DiscountModel> modelProvider) {
      return new DiscountFeedbackPresenter_Factory(modelProvider);
   }

   public static DiscountFeedbackPresenter newDiscountFeedbackPresenter(DiscountModel model) {
      return new DiscountFeedbackPresenter(model);
   }
}
