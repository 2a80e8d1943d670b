/*
 * Binds the home list screen, whose layout includes the discount list layout as a nested binding
 * next to a map button. This binding has no variables of its own. Its invalidation, rebind,
 * pending check and lifecycle owner are forwarded to the included discountList, so the nested list
 * stays in step with the outer screen.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class FragmentHomeDiscountListBindingImpl extends FragmentHomeDiscountListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) holds the fragment_discount_list include at index 1, and button_map
        // is index 2, so 3 slots are used.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"fragment_discount_list"}
            , new int[] {1}
            , new int[] {nl.jool.isic.R.layout.fragment_discount_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_map, 2);
    }
    /**
     * Root FrameLayout at index 0. It is also the parent that setIncludes names as holding the
     * included list.
     */
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeDiscountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeDiscountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, while the bindings without includes pass 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.cyralin.app.databinding.FragmentDiscountListBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    /**
     * Passes the same owner on, so the included list runs under the same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.discountList.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's own flags are cleared first. The included list then runs its own pending
        // bindings, even when nothing here was dirty.
        ViewDataBinding.executeBindingsOn(discountList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list also counts as pending for this binding.
        if (discountList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        // This binding sets 2, then the included list is invalidated before A() runs.
        discountList.invalidateAll();
        requestRebind();
    }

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
