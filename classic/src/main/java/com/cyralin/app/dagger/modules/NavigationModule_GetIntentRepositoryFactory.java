/*
 * Adapts NavigationModule.provideIntentRepository to the javax.inject Provider contract. A factory
 * instance holds the module, and each get() delegates to the static provide method, which fails
 * fast on null.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.domain.repositories.IntentRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_GetIntentRepositoryFactory implements Provider {
    /**
     * The module whose provideIntentRepository builds the repository; it is fixed at construction.
     */
    private final NavigationModule module;

    public NavigationModule_GetIntentRepositoryFactory(NavigationModule module) {
        this.module = module;
    }

    public static NavigationModule_GetIntentRepositoryFactory create(NavigationModule module) {
        return new NavigationModule_GetIntentRepositoryFactory(module);
    }

    public static IntentRepository provideIntentRepository(NavigationModule instance) {
        return (IntentRepository) Preconditions.checkNotNull(instance.provideIntentRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Nothing is cached here, so each call asks the module again.
     */
    @Override
    public IntentRepository get() {
        return provideIntentRepository(module);
    }
}
