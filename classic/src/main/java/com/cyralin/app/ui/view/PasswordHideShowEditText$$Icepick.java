/*
 * Saves and restores the two flags of PasswordHideShowEditText, mShowingPassword and
 * mErrorWasDisplayed, in a Bundle that also carries the parent view state.
 */
package com.cyralin.app.ui.view;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Injector;

public class PasswordHideShowEditText$$Icepick<T extends PasswordHideShowEditText> extends Injector.View<T> {
    private static final Injector.Helper H = new Injector.Helper("com.cyralin.app.ui.view.PasswordHideShowEditText$$Icepick.");

    @Override
    public Parcelable restore(T target, Parcelable state) {
        Bundle bundle = (Bundle) state;
        // These keys must match the ones written in save; the nested parent state goes to super
        // only after both flags are set.
        target.mShowingPassword = H.getBoolean(bundle, "mShowingPassword");
        target.mErrorWasDisplayed = H.getBoolean(bundle, "mErrorWasDisplayed");
        return super.restore(target, H.getParent(bundle));
    }

    @Override
    public Parcelable save(T target, Parcelable state) {
        // The super state goes into the bundle first, then each flag under its field name.
        Bundle bundle = H.putParent(super.save(target, state));
        H.putBoolean(bundle, "mShowingPassword", target.mShowingPassword);
        H.putBoolean(bundle, "mErrorWasDisplayed", target.mErrorWasDisplayed);
        return bundle;
    }
}
