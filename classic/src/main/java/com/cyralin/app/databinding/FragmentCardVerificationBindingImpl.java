/*
 * Binds the card verification form. mapBindings fills five slots from the ids in the static block,
 * and the constructor casts them into the parent's order and marks the binding dirty. setHasError,
 * or setVariable with id 60, stores the flag and requests a rebind; executeBindings then copies
 * the flag onto the check button in a single call.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class FragmentCardVerificationBindingImpl extends FragmentCardVerificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices: card number 1, student name 2, check button 3, login text 4; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.card_number, 1);
        sViewsWithIds.put(R.id.student_name, 2);
        sViewsWithIds.put(R.id.check_button, 3);
        sViewsWithIds.put(R.id.login_text, 4);
    }

    private final android.widget.LinearLayout mboundView0;

    public FragmentCardVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCardVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is card number, check button, login text, student name, so the slots
        // are read as 1, 3, 4, 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]);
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
    public void setHasError(boolean hasError) {
        this.mHasError = hasError;
        synchronized (this) {
            // ORs in the single bit so an earlier invalidateAll stays pending.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            // A null or non-Boolean value throws here rather than returning false.
            setHasError(((Boolean) variable).booleanValue());
        }
        else {
            variableSet = false;
        }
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
        // Read once so the pass uses a single value even if setHasError runs on another thread
        // meanwhile.
        boolean hasError = mHasError;
        if (dirtyFlags != 0) {
            this.checkButton.setEnabled(hasError);
        }
    }

    private long mDirtyFlags = -1L;
}
