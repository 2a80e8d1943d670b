/*
 * Serves a FilterPresenter. CategoryModule.createFilterPresenter builds it from a CategoryModel
 * that comes from the injected provider.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CategoryModel;
import com.cyralin.app.presenters.FilterPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvideFilterPresenterFactory implements Provider {
   private final CategoryModule module;
   private final Provider<CategoryModel> categoryModelProvider;

   public CategoryModule_ProvideFilterPresenterFactory(CategoryModule module, Provider<CategoryModel> categoryModelProvider) {
      this.module = module;
      this.categoryModelProvider = categoryModelProvider;
   }

   /**
    * Static entry point for callers that already have a CategoryModel. A null presenter from the
    * module raises a NullPointerException with the Dagger message.
    */
   public static FilterPresenter create(CategoryModule instance, CategoryModel categoryModel) {
      FilterPresenter presenter = instance.createFilterPresenter(categoryModel);
      return (FilterPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public FilterPresenter get() {
      // The provider is asked for a model on each call.
      return create(this.module, this.categoryModelProvider.get());
   }
}
