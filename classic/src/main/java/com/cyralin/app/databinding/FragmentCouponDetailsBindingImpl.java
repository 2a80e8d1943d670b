/*
 * Binds a LinearLayout root holding a UseCouponView and two included layouts, gallery and
 * description, each with its own binding. The static block tells mapBindings to build those child
 * bindings at slots 2 and 3, and to find the coupon view at slot 1. Every operation on this
 * binding fans out to both children: invalidateAll, hasPendingBindings and setLifecycleOwner call
 * theirs, and executeBindings runs both after clearing its own flag.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class FragmentCouponDetailsBindingImpl extends FragmentCouponDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, coupon view 1, gallery 2, description 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes sit under slot 0, the root. Names, slot indices and layout resources are
        // parallel arrays, so the gallery goes to slot 2 and the description to slot 3.
        sIncludes.setIncludes(0, new String[] {"layout_benefit_gallery", "layout_benefit_description"}, new int[] {2, 3}, new int[] {R.layout.layout_benefit_gallery, R.layout.layout_benefit_description});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_view, 1);
    }

    private final android.widget.LinearLayout mboundView0;

    public FragmentCouponDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCouponDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyralin.app.ui.view.UseCouponView) bindings[1]
            , (com.cyralin.app.databinding.LayoutBenefitDescriptionBinding) bindings[3]
            , (com.cyralin.app.databinding.LayoutBenefitGalleryBinding) bindings[2]);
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
        // The children are invalidated too, so a full rebind refreshes their views and not just
        // this binding's flag.
        gallery.invalidateAll();
        description.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here even when this binding's own flag is clear.
        if (gallery.hasPendingBindings()) {
            return true;
        }
        if (description.hasPendingBindings()) {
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
        // Passed down so the included bindings use the same owner as this one.
        gallery.setLifecycleOwner(lifecycleOwner);
        description.setLifecycleOwner(lifecycleOwner);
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
        // Runs each child's pending bindings in this pass, gallery first, whether or not this
        // binding's own flag was set.
        executeBindingsOn(gallery);
        executeBindingsOn(description);
    }

    private long mDirtyFlags = -1L;
}
