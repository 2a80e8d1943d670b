/*
 * Assigns CardRenewalMessage's two injected dependencies directly to its package-visible fields.
 */
package com.cyralin.app.ui.fragments.dialog;

import com.cyralin.app.model.CardModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;

public final class CardRenewalMessage_MembersInjector {
  /**
   * The card model is stored in the field named model, not cardModel.
   */
  public static void injectCardModel(CardRenewalMessage instance, CardModel cardModel) {
    instance.model = cardModel;
  }

  public static void injectPreferenceHelper(CardRenewalMessage instance,
      GeneralPreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
