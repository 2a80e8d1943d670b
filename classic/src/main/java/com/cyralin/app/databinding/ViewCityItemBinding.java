/*
 * Gives typed access to the city name view of a city item, with no bindable variables declared.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCityItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView cityName;

    protected ViewCityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cityName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityName = cityName;
    }
}
