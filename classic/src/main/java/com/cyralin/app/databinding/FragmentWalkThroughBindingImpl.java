/*
 * Fills a walkthrough page's title, subtitle and image from resource ids read off the current
 * ViewHolder. setViewHolder stores the holder, sets flag 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes both under the lock, reads the three ids when
 * either is set, and applies them through TextViewBindingAdapter and ImageViewBindingAdapter. Each
 * pass also runs pending bindings of the footer's layout once the stub has been inflated.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import nl.jool.isic.R;

@SuppressWarnings("unchecked")
public class FragmentWalkThroughBindingImpl extends FragmentWalkThroughBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Guideline and footer stub are found by id at slots 4 and 5; image, subtitle and title
        // (slots 1 to 3) are not in this map.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.footer, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWalkThroughBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, with slot 0 the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWalkThroughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.title.setTag(null);
        // Ties the stub's future binding to this one, which lets executeBindings reach it through
        // footer.getBinding().
        this.footer.setContainingBinding(this);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still passes the 0x3 mask, so the next pass reads and applies all three
            // resource ids.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewHolder(com.cyralin.app.ui.fragments.walkthrough.WalkThroughFragment.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyralin.app.ui.fragments.walkthrough.WalkThroughFragment.ViewHolder viewHolder = mViewHolder;
        // Zero means no resource; it is what the adapters get when viewHolder is null.
        int titleRes = 0;
        int viewHolderDescriptionRes = 0;
        int viewHolderImageRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null holder is allowed and leaves all three ids at zero.
            if (viewHolder != null) {
                // read viewHolder.titleRes
                titleRes = viewHolder.getTitleRes();
                // read viewHolder.imageRes
                viewHolderImageRes = viewHolder.getImageRes();
                // read viewHolder.descriptionRes
                viewHolderDescriptionRes = viewHolder.getDescriptionRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setTextResource(this.title, titleRes);
            ImageViewBindingAdapter.setImageResource(this.image, viewHolderImageRes);
            TextViewBindingAdapter.setTextResource(this.subtitle, viewHolderDescriptionRes);
        }
        // Null until the stub is inflated; checked on every pass, outside the dirty-flag tests, so
        // the footer's bindings are run whenever this binding rebinds.
        if (this.footer.getBinding() != null) {
            executeBindingsOn(this.footer.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the id setViewHolder announces; the cast accepts null but throws
        // ClassCastException for any other type.
        if (20 == variableId) {
            setViewHolder((com.cyralin.app.ui.fragments.walkthrough.WalkThroughFragment.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
