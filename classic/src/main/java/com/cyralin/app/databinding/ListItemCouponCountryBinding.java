/*
 * Holds the main layout, the name view and the offers view of a country list item, plus a bindable
 * country. The implementing class overrides setCountry to store the value and refresh those views.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.model.entities.Country;

public abstract class ListItemCouponCountryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutMain;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView offersView;
    /**
     * getCountry reads this back; it stays null until setCountry is called.
     */
    @Bindable
    protected Country country;

    protected ListItemCouponCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout layoutMain, TextView nameView, TextView offersView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMain = layoutMain;
        this.nameView = nameView;
        this.offersView = offersView;
    }
    public com.cyralin.app.model.entities.Country getCountry() {
        return country;
    }

    public abstract void setCountry(@Nullable com.cyralin.app.model.entities.Country country);

}
