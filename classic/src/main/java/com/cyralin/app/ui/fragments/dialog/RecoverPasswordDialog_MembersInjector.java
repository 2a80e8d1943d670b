/*
 * Puts an AccountPasswordPresenter into a RecoverPasswordDialog's package-visible presenter field
 * by direct assignment.
 */
package com.cyralin.app.ui.fragments.dialog;

import com.cyralin.app.presenters.AccountPasswordPresenter;

public final class RecoverPasswordDialog_MembersInjector {
  public static void injectPresenter(RecoverPasswordDialog instance,
      AccountPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
