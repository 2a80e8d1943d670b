/*
 * Supplies the local news feed and news details screens with their dependencies. Shared services
 * come from an AppComponent, and the feed model comes from NewsFeedModule. After
 * builder().appComponent(...).build(), each inject overload hands its fragment to a private helper
 * that writes freshly built objects into it, and nothing is kept between calls.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.NewsFeedModule;
import com.cyralin.app.dagger.modules.NewsFeedModule_ProvideLocalNewsFeedModelFactory;
import com.cyralin.app.model.LocalNewsFeedModel;
import com.cyralin.app.presenters.LocalNewsFeedPresenter;
import com.cyralin.app.ui.fragments.news.LocalNewsFeedFragment;
import com.cyralin.app.ui.fragments.news.LocalNewsFeedFragment_MembersInjector;
import com.cyralin.app.ui.fragments.news.NewsDetailsFragment;
import com.cyralin.app.ui.fragments.news.NewsDetailsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNewsFeedComponent implements NewsFeedComponent {
    private final AppComponent appComponent;

    private final NewsFeedModule newsFeedModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LocalNewsFeedFragment fragment) {
        injectLocalNewsFeedFragment(fragment);
    }

    @Override
    public void inject(NewsDetailsFragment fragment) {
        injectNewsDetailsFragment(fragment);
    }

    /**
     * Built with a plain constructor. The feed model is created before the preference helper is
     * fetched, so a null IsicService fails first. Each call makes a new presenter and a new model,
     * so every LocalNewsFeedFragment gets its own pair.
     */
    private LocalNewsFeedPresenter localNewsFeedPresenter() {
        return new LocalNewsFeedPresenter(localNewsFeedModel(), Preconditions
                .checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    private LocalNewsFeedModel localNewsFeedModel() {
        return NewsFeedModule_ProvideLocalNewsFeedModelFactory
                .provideLocalNewsFeedModel(newsFeedModule, Preconditions
                        .checkNotNull(appComponent.getIsicService(), "Cannot return null from a non-@Nullable component method"));
    }

    private LocalNewsFeedFragment injectLocalNewsFeedFragment(LocalNewsFeedFragment instance) {
        LocalNewsFeedFragment_MembersInjector.injectPresenter(instance, localNewsFeedPresenter());
        return instance;
    }

    /**
     * The details fragment receives only the preference helper, with no presenter.
     */
    private NewsDetailsFragment injectNewsDetailsFragment(NewsDetailsFragment instance) {
        NewsDetailsFragment_MembersInjector.injectPreferences(instance, Preconditions
                .checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private DaggerNewsFeedComponent(NewsFeedModule newsFeedModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.newsFeedModule = newsFeedModuleParam;
    }

    public static final class Builder {
        private NewsFeedModule newsFeedModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The builder has no setter for NewsFeedModule, so this always creates the default one. It
         * throws IllegalStateException if appComponent(...) was not called beforehand.
         */
        public NewsFeedComponent build() {
            if (newsFeedModule == null) {
                this.newsFeedModule = new NewsFeedModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerNewsFeedComponent(newsFeedModule, appComponent);
        }
    }
}
