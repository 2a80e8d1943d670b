/*
 * Binds the settings layout: mapBindings finds the root LinearLayout and five views by id, and the
 * private constructor casts them and passes them to the base fields. Nothing is bound to
 * variables, so executeBindings only clears mDirtyFlags. All three flag methods guard that flag
 * with a lock on this binding.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing: authentication_method 1, fingerprint_or_pin 2, its separator
        // 3, app_password 4, never_ask 5.
        sViewsWithIds.put(R.id.authentication_method, 1);
        sViewsWithIds.put(R.id.fingerprint_or_pin, 2);
        sViewsWithIds.put(R.id.fingerprint_or_pin_separator, 3);
        sViewsWithIds.put(R.id.app_password, 4);
        sViewsWithIds.put(R.id.never_ask, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters are alphabetical, so each cast picks its slot by id. For example,
        // app_password in bindings[4] is the first view argument, and the RadioGroup from
        // bindings[1] comes second.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RadioButton) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at -1 before the constructor body runs; the invalidateAll call there sets it to 1.
     */
    private long mDirtyFlags = -1L;
}
