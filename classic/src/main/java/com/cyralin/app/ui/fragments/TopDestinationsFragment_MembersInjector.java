/*
 * Sets TopDestinationsFragment's injected presenter by direct assignment to its package-private
 * field.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.TopDestinationsPresenter;

public final class TopDestinationsFragment_MembersInjector {
  public static void injectPresenter(TopDestinationsFragment instance,
      TopDestinationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
