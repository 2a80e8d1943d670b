/*
 * Binds a constraint-layout root holding a fragment container and a close-map button, with no
 * includes and no variables. The constructor maps three slots: root 0, container 1 and button 2.
 * It then marks the binding dirty, and executeBindings only clears that state.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ActivityDiscountMapBindingImpl extends ActivityDiscountMapBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_container, 1);
        // The slots follow the order of the viewIds entries: fragment_container is 1 and
        // close_map_button is 2, and the super call casts them by these indices.
        viewIds.put(R.id.close_map_button, 2);
    }

    // views
    private final ConstraintLayout constraintLayout;

    public ActivityDiscountMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private ActivityDiscountMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (FrameLayout) bindings[1]);
        // The root constraint layout is kept in the subclass because the superclass constructor
        // does not accept it.
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests a rebind, so the first frame
        // runs executeBindings once.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit used, because the layout binds no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass, because no view in this layout depends on a variable.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
