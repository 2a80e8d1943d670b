/*
 * Holds the single label view of an onboarding country item; it declares no bindable variables, so
 * the binding exposes only that view.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemOnboardCountryBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    protected ListItemOnboardCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
