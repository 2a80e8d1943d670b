/*
 * Holds the map button and the nested binding of the discount list layout as public final fields.
 * The nested binding is registered with this one as contained.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeDiscountListBinding extends ViewDataBinding {
    public final Button mapButton;
    public final FragmentDiscountListBinding discountList;
    protected FragmentHomeDiscountListBinding(Object bindingComponent, View root, int localFieldCount
        , Button mapButton
        , FragmentDiscountListBinding discountList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mapButton = mapButton;
        this.discountList = discountList;
        // Registers the nested list binding as contained in this binding only after the field is
        // assigned.
        setContainedBinding(this.discountList);
    }
}
