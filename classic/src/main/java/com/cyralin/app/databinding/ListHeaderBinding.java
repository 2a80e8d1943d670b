/*
 * Holds a header's title view and a bindable title string whose setter is left to the implementing
 * class; getTitle only returns the last value stored.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    /**
     * Protected so the implementing setter can store into it.
     */
    @Bindable
    protected String title;

    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setTitle(@Nullable String title);


    public String getTitle() {
        return title;
    }
}
