/*
 * Static setter that assigns the given presenter directly to the profile fragment's presenter
 * field.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.ProfilePresenter;

public final class ProfileFragment_MembersInjector {
  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
