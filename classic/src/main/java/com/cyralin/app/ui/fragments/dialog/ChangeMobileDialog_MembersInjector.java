/*
 * Sets a ChangeMobileDialog's presenter by direct assignment, which needs that field to be
 * package-visible.
 */
package com.cyralin.app.ui.fragments.dialog;

import com.cyralin.app.presenters.ChangeMobilePresenter;

public final class ChangeMobileDialog_MembersInjector {
  public static void injectPresenter(ChangeMobileDialog instance, ChangeMobilePresenter presenter) {
    instance.presenter = presenter;
  }
}
