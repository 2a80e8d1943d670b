/*
 * Static setter that assigns the given presenter directly to the onboarding countries list
 * fragment's presenter field.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.OnBoardCountriesListPresenter;

public final class OnBoardCountriesListFragment_MembersInjector {
  public static void injectPresenter(OnBoardCountriesListFragment instance,
      OnBoardCountriesListPresenter presenter) {
    instance.presenter = presenter;
  }
}
