/*
 * Saves and restores the mNotificationShown field of a NavigationMenuItem in a Bundle that also
 * wraps the view's parent state.
 */
package com.cyralin.app.ui.view;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Injector;

public class NavigationMenuItem$$Icepick<T extends NavigationMenuItem> extends Injector.View<T> {
    private static final Injector.Helper H = new Injector.Helper("com.cyralin.app.ui.view.NavigationMenuItem$$Icepick.");

    @Override
    public Parcelable restore(T target, Parcelable state) {
        Bundle bundle = (Bundle) state;
        // The flag is read first, then the nested parent state is passed on to super, mirroring
        // the order used in save.
        target.mNotificationShown = H.getBoolean(bundle, "mNotificationShown");
        return super.restore(target, H.getParent(bundle));
    }

    @Override
    public Parcelable save(T target, Parcelable state) {
        // The parent state is stored in the bundle before the flag; keys are prefixed by the
        // string given to H.
        Bundle bundle = H.putParent(super.save(target, state));
        H.putBoolean(bundle, "mNotificationShown", target.mNotificationShown);
        return bundle;
    }
}
