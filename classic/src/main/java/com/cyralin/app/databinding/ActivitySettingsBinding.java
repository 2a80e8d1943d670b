/*
 * Exposes five views of the settings layout as final fields: a RadioGroup, three RadioButtons and
 * a separator View. Each is marked @NonNull and assigned once in the constructor, so callers may
 * hold them for the binding's life.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Card protection: how showing the card is confirmed.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton appPassword;

  @NonNull
  public final android.widget.RadioGroup authenticationMethod;

  @NonNull
  public final android.widget.RadioButton fingerprintOrPin;

  @NonNull
  public final android.view.View fingerprintOrPinSeparator;

  @NonNull
  public final android.widget.RadioButton neverAsk;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so the subclass must pass
   * each one in exactly this position.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton appPassword,
      android.widget.RadioGroup authenticationMethod,
      android.widget.RadioButton fingerprintOrPin,
      android.view.View fingerprintOrPinSeparator,
      android.widget.RadioButton neverAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPassword = appPassword;
    this.authenticationMethod = authenticationMethod;
    this.fingerprintOrPin = fingerprintOrPin;
    this.fingerprintOrPinSeparator = fingerprintOrPinSeparator;
    this.neverAsk = neverAsk;
  }
}
