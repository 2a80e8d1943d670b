/*
 * Saves and restores the mText and mChecked fields of a TextSwitchView in an Icepick Bundle under
 * keys carrying the helper's prefix, with the parent class's saved state nested inside. restore
 * reads back exactly the keys that save writes.
 */
package com.cyralin.app.ui.view;

public class TextSwitchView$$Icepick<T extends com.cyralin.app.ui.view.TextSwitchView> extends icepick.Injector.View<T> {
  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("com.cyralin.app.ui.view.TextSwitchView$$Icepick.");
  @Override public android.os.Parcelable restore(T target, android.os.Parcelable state) {
    android.os.Bundle bundle = (android.os.Bundle) state;
    target.mText = H.getString(bundle, "mText");
    target.mChecked = H.getBoolean(bundle, "mChecked");
    return super.restore(target, H.getParent(bundle));
  }

  @Override public android.os.Parcelable save(T target, android.os.Parcelable state) {
    android.os.Bundle bundle = H.putParent(super.save(target, state));
    H.putString(bundle, "mText", target.mText);
    H.putBoolean(bundle, "mChecked", target.mChecked);
    return bundle;
  }

}
