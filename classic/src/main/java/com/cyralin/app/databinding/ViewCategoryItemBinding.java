/*
 * Exposes the switch view of a category item; with no bindable variables declared, the binding's
 * only role is typed access to that view.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.TextSwitchView;

public abstract class ViewCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextSwitchView switchView;

    protected ViewCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextSwitchView switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
    }
}
