/*
 * Static helper that writes a LocationSuggestionPresenter into the fragment's package-visible
 * presenter field.
 */
package com.cyralin.app.ui.fragments.location;

import com.cyralin.app.presenters.LocationSuggestionPresenter;

public final class LocationSuggestionFragment_MembersInjector {
    public static void injectPresenter(LocationSuggestionFragment instance,
            LocationSuggestionPresenter presenter) {
        instance.presenter = presenter;
    }
}
