/*
 * Wires the discount details screen from two included layouts and keeps them in step with this
 * outer binding. The include table places the gallery and description bindings in slots 1 and 2 of
 * the mapped array, and the constructor casts them into the base fields. Invalidation, pending
 * checks, the lifecycle owner and each rebind pass are forwarded to both nested bindings, gallery
 * first. The outer layout binds nothing itself.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class FragmentDiscountDetailsBindingImpl extends FragmentDiscountDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under the root at index 0, and the three arrays match by position: the
        // gallery takes slot 1 and the description slot 2.
        sIncludes.setIncludes(0, new String[] {"layout_benefit_gallery", "layout_benefit_description"}, new int[] {1, 2}, new int[] {R.layout.layout_benefit_gallery, R.layout.layout_benefit_description});
        sViewsWithIds = new SparseIntArray();
    }

    private final android.widget.LinearLayout mboundView0;

    public FragmentDiscountDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentDiscountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description comes from slot 2 and the gallery from slot 1, the reverse of the
        // include order, to fit the base constructor's parameters.
        super(bindingComponent, root, 0
            , (com.cyralin.app.databinding.LayoutBenefitDescriptionBinding) bindings[2]
            , (com.cyralin.app.databinding.LayoutBenefitGalleryBinding) bindings[1]);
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
        // The nested bindings are invalidated too, so a full refresh reaches the included views.
        benefitGallery.invalidateAll();
        benefitDescription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked only after this binding's own flag, and outside the
        // lock.
        if (benefitGallery.hasPendingBindings()) {
            return true;
        }
        if (benefitDescription.hasPendingBindings()) {
            return true;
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
        // Passes the owner down so both included layouts share it with this binding.
        benefitGallery.setLifecycleOwner(lifecycleOwner);
        benefitDescription.setLifecycleOwner(lifecycleOwner);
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
        // Rebinds the nested bindings within this pass, gallery before description, even when this
        // binding's own flags were clear.
        executeBindingsOn(benefitGallery);
        executeBindingsOn(benefitDescription);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
}
