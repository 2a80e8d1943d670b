/*
 * Declares the views and bound variables of the map screen's binding and leaves the setters to the
 * generated implementation. The constructor receives ten views and keeps eight as public finals.
 * The getters return whatever the last setter call stored, or null before any call. Subclasses
 * write the protected variable fields and read them back during their rebind pass.
 */
package com.cyralin.app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.model.entities.BenefitLocation;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.ui.view.AutoHideTextView;

/**
 * Map binding with three variables, mLocation, mTitle and mDiscount, each written only through its
 * setter. discountItem and fragmentContainer are taken by the constructor but kept in no field.
 */
public abstract class FragmentDiscountMapBinding extends ViewDataBinding {
    protected BenefitLocation mLocation;
    /**
     * The subclass hides the separator when this is null or blank and shows it otherwise.
     */
    protected SpannableString mTitle;
    /**
     * May be null. The subclass then treats the discount as not available online and with no
     * summary.
     */
    protected Discount mDiscount;
    public final ImageView direction;
    public final CardView discountView;
    public final View separator;
    public final AutoHideTextView description;
    public final TextView address;
    public final LinearLayout infoContainer;
    public final AutoHideTextView benefitSummary;
    public final TextView onlineLabel;
    protected FragmentDiscountMapBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView direction
        , androidx.constraintlayout.widget.ConstraintLayout discountItem
        , androidx.cardview.widget.CardView discountView
        , View separator
        , android.widget.FrameLayout fragmentContainer
        , com.cyralin.app.ui.view.AutoHideTextView description
        , android.widget.TextView address
        , android.widget.LinearLayout infoContainer
        , com.cyralin.app.ui.view.AutoHideTextView benefitSummary
        , android.widget.TextView onlineLabel
        ) {
        // The base class gets localFieldCount before any view field is assigned. The map
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.direction = direction;
        this.discountView = discountView;
        this.separator = separator;
        this.description = description;
        this.address = address;
        this.infoContainer = infoContainer;
        this.benefitSummary = benefitSummary;
        this.onlineLabel = onlineLabel;
    }
    /**
     * Each setter stores its value and sets one dirty bit in the Impl: location 0x1, title 0x2,
     * discount 0x4.
     */
    public abstract void setLocation(BenefitLocation location);
    public abstract void setTitle(SpannableString title);
    public abstract void setDiscount(Discount discount);

    /**
     * Returns the stored reference unchanged and does no dirty marking.
     */
    public BenefitLocation getLocation() {
        return mLocation;
    }
    public SpannableString getTitle() {
        return mTitle;
    }
    public Discount getDiscount() {
        return mDiscount;
    }
}
