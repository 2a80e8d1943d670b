/*
 * Assigns an AccountPasswordPresenter to an AppPasswordDialogFragment's presenter field.
 * RecoverPasswordDialog is injected with the same presenter type.
 */
package com.cyralin.app.ui.fragments.dialog.authentication;

import com.cyralin.app.presenters.AccountPasswordPresenter;

public final class AppPasswordDialogFragment_MembersInjector {
  public static void injectPresenter(AppPasswordDialogFragment instance,
      AccountPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
