/*
 * Binds the discount feedback screen's layout by mapping the root scroll view and nine child views
 * by id into the parent binding's fields. It keeps a dirty flag so the data binding framework
 * knows whether a rebind is pending. The layout has no variables or observable fields, so
 * executeBindings only clears the flag and nothing is ever written to the views.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class FragmentDiscountFeedbackBindingImpl extends FragmentDiscountFeedbackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings fills; slot 0 is the root, so the
     * ids take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discount_provider, 1);
        sViewsWithIds.put(R.id.discount_feedback, 2);
        sViewsWithIds.put(R.id.like_discount, 3);
        sViewsWithIds.put(R.id.not_valid_discount, 4);
        sViewsWithIds.put(R.id.card_not_accept, 5);
        sViewsWithIds.put(R.id.not_aware_discount, 6);
        sViewsWithIds.put(R.id.other_feedback, 7);
        sViewsWithIds.put(R.id.comment, 8);
        sViewsWithIds.put(R.id.send, 9);
    }
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDiscountFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 10 is the root's slot 0 plus the nine id slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDiscountFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked; each cast reads the slot
        // that sViewsWithIds assigned, for example card_not_accept at slot 5 becomes the first
        // view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (com.cyralin.app.ui.view.NestedScrollableEditText) bindings[8]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the first pass runs once the binding is
        // attached.
        invalidateAll();
    }
    /**
     * Starts at -1, all bits set, so the binding already reports pending work before invalidateAll
     * runs in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so a pass only marks the state clean, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

}
