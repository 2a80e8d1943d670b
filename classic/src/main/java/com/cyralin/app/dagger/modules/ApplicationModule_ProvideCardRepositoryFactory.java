/*
 * Obtains the CardRepository from cardRepository for the given ISICService and rejects a null
 * result with a NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.domain.repositories.CardRepository;
import com.cyralin.app.network.ISICService;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCardRepositoryFactory {
  public static CardRepository provideCardRepository(ApplicationModule instance,
      ISICService isicService) {
    return Preconditions.checkNotNull(instance.cardRepository(isicService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
