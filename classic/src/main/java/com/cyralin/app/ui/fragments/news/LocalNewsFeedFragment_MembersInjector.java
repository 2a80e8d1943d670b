/*
 * Static helper that writes a LocalNewsFeedPresenter into the fragment's package-visible presenter
 * field.
 */
package com.cyralin.app.ui.fragments.news;

import com.cyralin.app.presenters.LocalNewsFeedPresenter;

public final class LocalNewsFeedFragment_MembersInjector {
    public static void injectPresenter(LocalNewsFeedFragment instance,
            LocalNewsFeedPresenter presenter) {
        instance.presenter = presenter;
    }
}
