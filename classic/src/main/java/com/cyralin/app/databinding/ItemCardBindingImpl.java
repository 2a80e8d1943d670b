/*
 * Binds a card item whose icon plays an animated GIF chosen by a resource id. setResourceId stores
 * the id, sets flag 0x1 and asks for a rebind, while invalidateAll sets 0x2. executeBindings takes
 * the flags under the lock and, if either is set, starts a Glide GIF load of that id into the
 * icon.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import nl.jool.isic.R;

@SuppressWarnings("unchecked")
public class ItemCardBindingImpl extends ItemCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // card_image is found by id at slot 2; slot 1 is not in the map.
        sViewsWithIds.put(R.id.card_image, 2);
    }

    public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots; the root itself, slot 0, is passed as the card container FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.cardContainer.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 test, so the first pass loads the GIF for the current mResourceId
            // even if setResourceId was never called.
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
    public void setResourceId(int ResourceId) {
        this.mResourceId = ResourceId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resourceId = mResourceId;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on each pass with a dirty bit, so setting the same id again starts a new load.
            ImageViewBindingAdapter.loadGifResource(this.icon, resourceId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 18 matches setResourceId's property id; the value is cast to Integer and unboxed, so
        // null throws NullPointerException and other types throw ClassCastException.
        if (18 == variableId) {
            setResourceId(((Integer) variable).intValue());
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
