/*
 * Assembles a SearchDiscountPresenter from two dependencies, a CategoryModel and a SearchModel.
 * Each is fetched from its own provider and handed to
 * CategoryModule.createSearchDiscountPresenter. The static create lets callers that already hold
 * both values skip the providers and still get the null check.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CategoryModel;
import com.cyralin.app.model.SearchModel;
import com.cyralin.app.presenters.SearchDiscountPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvideSearchDiscountPresenterFactory implements Provider {
   private final CategoryModule module;
   private final Provider<CategoryModel> categoryModelProvider;
   private final Provider<SearchModel> searchModelProvider;

   public CategoryModule_ProvideSearchDiscountPresenterFactory(CategoryModule module, Provider<CategoryModel> categoryModelProvider, Provider<SearchModel> searchModelProvider) {
      this.module = module;
      this.categoryModelProvider = categoryModelProvider;
      this.searchModelProvider = searchModelProvider;
   }

   public static SearchDiscountPresenter create(CategoryModule instance, CategoryModel categoryModel, SearchModel searchModel) {
      SearchDiscountPresenter presenter = instance.createSearchDiscountPresenter(categoryModel, searchModel);
      return (SearchDiscountPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SearchDiscountPresenter get() {
      // Java evaluates arguments left to right, so the CategoryModel provider runs before the
      // SearchModel provider. If the first throws, the second is never called and no presenter is
      // built.
      return create(this.module, this.categoryModelProvider.get(), this.searchModelProvider.get());
   }
}
