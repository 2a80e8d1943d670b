/*
 * Abstract binding for a benefit's detail block, exposing its title, subtitle, description,
 * location, address, phone, website, map, opening-hours and email views as public final fields.
 * Three variables are declared, a Benefit, a position and an array of boolean flags. Subclasses
 * implement the setters and keep the values in the protected fields, which the getters return.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.model.entities.Benefit;

public abstract class LayoutBenefitDescriptionBinding extends ViewDataBinding {

    protected LayoutBenefitDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView
            , android.widget.TextView subtitleView
            , android.widget.TextView descriptionView
            , android.widget.LinearLayout descriptionContainer
            , com.cyralin.app.ui.view.AutoHideTextView locationView
            , android.widget.TextView addressView
            , android.widget.LinearLayout addressContainer
            , android.widget.TextView phoneView
            , android.widget.TextView websiteView
            , com.google.android.gms.maps.MapView mapView
            , android.widget.FrameLayout mapContainer
            , android.widget.TextView hoursView
            , com.cyralin.app.ui.view.AutoHideTextView emailView
    ) {
        // Each view parameter is stored in the field of the same name; the parameter order is the
        // order in which subclasses must pass their views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.descriptionContainer = descriptionContainer;
        this.locationView = locationView;
        this.addressView = addressView;
        this.addressContainer = addressContainer;
        this.phoneView = phoneView;
        this.websiteView = websiteView;
        this.mapView = mapView;
        this.mapContainer = mapContainer;
        this.hoursView = hoursView;
        this.emailView = emailView;
    }

    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView descriptionView;
    public final android.widget.LinearLayout descriptionContainer;
    public final com.cyralin.app.ui.view.AutoHideTextView locationView;
    public final android.widget.TextView addressView;
    public final android.widget.LinearLayout addressContainer;
    public final android.widget.TextView phoneView;
    public final android.widget.TextView websiteView;
    /**
     * A Google Maps MapView expects its host to forward lifecycle calls to it; this binding only
     * holds the reference.
     */
    public final com.google.android.gms.maps.MapView mapView;
    public final android.widget.FrameLayout mapContainer;
    public final android.widget.TextView hoursView;
    public final com.cyralin.app.ui.view.AutoHideTextView emailView;

    public abstract void setPosition(int position);

    public abstract void setFlags(boolean[] flags);

    public abstract void setBenefit(Benefit benefit);

    /**
     * Set only through the subclass setters; until then these fields hold Java defaults of null,
     * null and 0.
     */
    protected boolean[] mFlags;
    protected Benefit mBenefit;
    protected int mPosition;

    public int getPosition() {
        return mPosition;
    }
    /**
     * Returns the stored array itself, so changes the caller makes to it are seen through the
     * binding's field.
     */
    public boolean[] getFlags() {
        return mFlags;
    }
    public Benefit getBenefit() {
        return mBenefit;
    }
}
