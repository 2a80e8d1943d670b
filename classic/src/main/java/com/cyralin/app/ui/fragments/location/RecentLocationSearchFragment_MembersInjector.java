/*
 * Static helper that writes a RecentLocationSearchPresenter into the fragment's package-visible
 * presenter field.
 */
package com.cyralin.app.ui.fragments.location;

import com.cyralin.app.presenters.RecentLocationSearchPresenter;

public final class RecentLocationSearchFragment_MembersInjector {
    public static void injectPresenter(RecentLocationSearchFragment instance,
            RecentLocationSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
