/*
 * Binds the photo upload screen and switches its views between the cropper page and the other
 * page. setPage, or setVariable with id 35, stores the page, sets dirty bit 0x1, notifies property
 * 35 and schedules a rebind; invalidateAll sets bit 0x2. executeBindings reads and clears the bits
 * under the lock, compares the page with CROPPER, and sets five visibilities from that one
 * comparison.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ActivityPhotoUploadBindingImpl extends ActivityPhotoUploadBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are found by id into slots 6 to 10. Slots 1 to 5 hold the views with
        // visibility bindings, which are found by their binding tags, and slot 0 is the root,
        // giving the array size of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.image_cropper, 8);
        sViewsWithIds.put(R.id.preview, 9);
        sViewsWithIds.put(R.id.ok, 10);
    }
    private final android.widget.LinearLayout containerLayout;

    public ActivityPhotoUploadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The bound views were located by their tags during mapping, and each tag is cleared here
        // once its view is held in a field.
        this.leftButton.setTag(null);
        this.topImage.setTag(null);
        this.toolbarSpacer.setTag(null);
        // containerLayout holds slot 0, the root. rootLayout in the base class holds the view with
        // the root id, in slot 7.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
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
            // A full rebind uses its own bit, 0x2, so executeBindings recomputes the visibilities
            // even when setPage was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setPage(com.cyralin.app.ui.PhotoUploadActivity.Page page) {
        this.mPage = page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyralin.app.ui.PhotoUploadActivity.Page page = this.mPage;
        int pageIsCropperViewVISIBLEViewGONE = 0;
        int pageIsCropperViewGONEViewVISIBLE = 0;
        boolean pageIsCropper = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null page compares unequal to CROPPER, so it gets the non-cropper
                    // visibilities.
                    pageIsCropper = (page) == (com.cyralin.app.ui.PhotoUploadActivity.Page.CROPPER);
                if((dirtyFlags & 0x3L) != 0) {
                    if(pageIsCropper) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // Example: page CROPPER gives VISIBLE here and GONE below, so the left button, top
                // image, toolbar spacer and frame container show and the bottom layout hides. Any
                // other page gives the reverse.
                pageIsCropperViewVISIBLEViewGONE = ((pageIsCropper) ? (View.VISIBLE) : (View.GONE));
                pageIsCropperViewGONEViewVISIBLE = ((pageIsCropper) ? (View.GONE) : (View.VISIBLE));
        }
        // Uses the same mask 0x3 as the computation above, so the values written are always ones
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftButton.setVisibility(pageIsCropperViewVISIBLEViewGONE);
            this.topImage.setVisibility(pageIsCropperViewVISIBLEViewGONE);
            this.toolbarSpacer.setVisibility(pageIsCropperViewVISIBLEViewGONE);
            this.frameContainer.setVisibility(pageIsCropperViewVISIBLEViewGONE);
            this.bottomLayout.setVisibility(pageIsCropperViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1 page changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setPage((com.cyralin.app.ui.PhotoUploadActivity.Page) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
