/*
 * Builds a SearchModel through CategoryModule.createSearchModel. The ISICService and the
 * ISICApplication it needs both come from providers when get runs.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.SearchModel;
import com.cyralin.app.network.ISICService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_ProvideSearchModelFactory implements Provider {
   private final CategoryModule module;
   private final Provider<ISICService> isicServiceProvider;
   private final Provider<ISICApplication> applicationProvider;

   public CategoryModule_ProvideSearchModelFactory(CategoryModule module, Provider<ISICService> isicServiceProvider, Provider<ISICApplication> applicationProvider) {
      this.module = module;
      this.isicServiceProvider = isicServiceProvider;
      this.applicationProvider = applicationProvider;
   }

   /**
    * The arguments pass through unchecked. Only the returned SearchModel is tested for null, which
    * raises a NullPointerException with the Dagger message.
    */
   public static SearchModel create(CategoryModule instance, ISICService isicService, ISICApplication application) {
      SearchModel model = instance.createSearchModel(isicService, application);
      return (SearchModel)Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SearchModel get() {
      // The service is fetched before the application, because arguments are evaluated left to
      // right.
      return create(this.module, this.isicServiceProvider.get(), this.applicationProvider.get());
   }
}
