/*
 * Declares the binding for a filter screen that holds sort, discount-type, card-type,
 * online/offline and category controls plus a progress bar. It exposes the interactive views as
 * fields and declares three variables, showCategories, checkStates and filters. Their setters are
 * abstract, so the concrete binding decides how each change marks views dirty, and the getters
 * just return the last value set.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralin.app.model.entities.Filters;
import com.cyralin.app.ui.view.TextSwitchView;

public abstract class ActivityFilterBinding extends ViewDataBinding {

    /**
     * Many of the views passed here, such as the labels, dividers, guidelines and category title,
     * are not kept as fields.
     */
    protected ActivityFilterBinding(Object bindingComponent, View root, int localFieldCount, Button applyButton, RecyclerView categories, TextView categoryTitle, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, View dividerCardTypes, View dividerDiscountTypes, View dividerSortBy, Guideline guidelineEnd, Guideline guidelineStart, TextSwitchView onlineSwitch, TextView labelCardTypes, TextView labelDiscountTypes, TextView labelSortBy, TextSwitchView offlineSwitch, ProgressBar progressBar, TextView resetButton, Spinner sortBy) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.categories = categories;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.onlineSwitch = onlineSwitch;
        this.offlineSwitch = offlineSwitch;
        this.progressBar = progressBar;
        this.resetButton = resetButton;
        this.sortBy = sortBy;
    }

    // views
    public final android.widget.Button applyButton;
    public final androidx.recyclerview.widget.RecyclerView categories;
    public final android.widget.CheckBox firstCheckBox;
    public final android.widget.CheckBox secondCheckBox;
    public final android.widget.CheckBox thirdCheckBox;
    public final TextSwitchView onlineSwitch;
    public final TextSwitchView offlineSwitch;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView resetButton;
    public final android.widget.Spinner sortBy;
    // variables
    protected boolean mShowCategories;
    /**
     * Read by index 0, 1 and 2 for the three check boxes; a null array leaves all three unchecked.
     */
    protected boolean[] mCheckStates;
    /**
     * The filter whose online filter value drives the online and offline switches.
     */
    protected Filters mFilters;

    public abstract void setShowCategories(boolean showCategories);

    public abstract void setCheckStates(boolean[] checkStates);

    public abstract void setFilters(Filters filters);

    /**
     * Returns the stored value without triggering any binding work.
     */
    public boolean getShowCategories() {
        return mShowCategories;
    }
    public boolean[] getCheckStates() {
        return mCheckStates;
    }
    public Filters getFilters() {
        return mFilters;
    }
}
