/*
 * Connects the error dialog's views to a ViewHolder. The public constructor asks mapBindings for
 * six slots: the root LinearLayout at index 0 and the five views with ids at the indices set in
 * the static block. The private constructor hands those views to the parent by index.
 * setViewHolder, or setVariable with id 60, stores the holder, sets the dirty bit and requests a
 * rebind. executeBindings then clears the bit and pushes the holder's icon, title, message and
 * action resources into the views, with one dirty bit covering all four.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class DialogFragmentUseCouponErrorBindingImpl extends DialogFragmentUseCouponErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array, and the constructor casts by these
        // same indices, so changing one needs the other changed too.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    public DialogFragmentUseCouponErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus one for each of the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogFragmentUseCouponErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slot 5 is the action
        // button, slot 3 the title.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]);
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
    public void setViewHolder(com.cyralin.app.ui.fragments.dialog.UseBenefitErrorDialogFragment.ViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized (this) {
            // OR-ing keeps any bit already set by invalidateAll, so a pending full rebind is not
            // lost.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 60 is taken, and a value of the wrong type throws ClassCastException; any other
        // id returns false so the caller knows the variable is not part of this layout.
        if (60 == variableId) {
            setViewHolder((com.cyralin.app.ui.fragments.dialog.UseBenefitErrorDialogFragment.ViewHolder) variable);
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
        // Read once into a local so all four views are bound from the same holder even if
        // setViewHolder runs meanwhile.
        com.cyralin.app.ui.fragments.dialog.UseBenefitErrorDialogFragment.ViewHolder viewHolder = mViewHolder;
        if (dirtyFlags != 0) {
            // With no holder yet, the views keep their inflated content; a later setViewHolder
            // schedules another pass.
            if (viewHolder != null) {
                ImageViewBindingAdapter.setImageResource(this.icon, viewHolder.getIcon());
                TextViewBindingAdapter.setTextResource(this.title, viewHolder.getTitle());
                TextViewBindingAdapter.setTextResource(this.message, viewHolder.getMessage());
                TextViewBindingAdapter.setTextResource(this.actionButton, viewHolder.getAction());
            }
        }
    }

    private long mDirtyFlags = -1L;
}
