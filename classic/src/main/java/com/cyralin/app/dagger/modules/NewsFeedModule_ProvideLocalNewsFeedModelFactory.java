/*
 * Supplies a LocalNewsFeedModel by passing the ISICService to a NewsFeedModule, and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.LocalNewsFeedModel;
import com.cyralin.app.network.ISICService;

import dagger.internal.Preconditions;

public final class NewsFeedModule_ProvideLocalNewsFeedModelFactory {
    public static LocalNewsFeedModel provideLocalNewsFeedModel(NewsFeedModule instance, ISICService isicService) {
        return (LocalNewsFeedModel) Preconditions.checkNotNull(instance.provideLocalNewsFeedModel(isicService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
