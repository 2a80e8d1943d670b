/*
 * Binds the benefit details layout, with the root in slot 0, the button in slot 1, the included
 * view_toolbar_light binding in slot 2 and the fragment container in slot 3. Its one variable,
 * discount, arrives through setDiscount or setVariable, which set dirty bit 0x2 and request a
 * rebind. executeBindings then picks the button label and runs the toolbar's pending bindings in
 * the same pass.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.jool.isic.R;

public class ActivityBenefitDetailsBindingImpl extends ActivityBenefitDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 of the include table is the root, under which view_toolbar_light fills slot 2 of
        // the four slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_toolbar_light"},
            new int[] {2}, new int[] {R.layout.view_toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public ActivityBenefitDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBenefitDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (Button) bindings[1]
            , (ViewToolbarLightBinding) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        // The button has no entry in the id map, so mapBindings located it by tag; that tag is
        // cleared now that slot 1 holds the view.
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means rebind everything. It falls inside the 0x6 mask in executeBindings, so
                // the button text is recomputed even if discount was never set.
                mDirtyFlags = 0x4L;
        }
        toolbarLightBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLightBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the discount property
        if (4 == variableId) {
            // Unboxes the argument, so a null value throws a NullPointerException and a
            // non-Boolean throws a ClassCastException.
            setDiscount((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscount(boolean Discount) {
        this.discount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLightBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear under the lock. A setDiscount that arrives while bindings run sets
            // a fresh bit and triggers another pass, instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean discount = this.discount;
        java.lang.String buttonJavaLangStringR0 = null;
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                if(discount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // button label depends on the discount state
                buttonJavaLangStringR0 = ((discount) ? (button.getResources().getString(R.string.label_get_discount_online)) : (button.getResources().getString(R.string.general_show_isic_card)));
        }
        // Example: setDiscount(true) leaves 0x2, which passes the 0x6 test, so the button shows
        // label_get_discount_online. With false, or after invalidateAll with discount unset, the
        // button shows general_show_isic_card.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonJavaLangStringR0);
        }
        ViewDataBinding.executeBindingsOn(toolbarLightBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
