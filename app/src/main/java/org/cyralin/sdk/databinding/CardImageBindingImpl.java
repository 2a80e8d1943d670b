/*
 * Shows the front and back images of a card from the model held by a ModelViewHolder.
 * setViewHolder() stores the holder and marks bit 2. On the next pass, executeBindings() takes the
 * holder's LiveData and registers it as observed slot 0. It reads the current value, passes it to
 * bindCard for the front image, and passes its shouldShowGif flag to bindGlobeOrClear for the back
 * image. Later changes of that LiveData come back through onFieldChange, set bit 1 and cause the
 * same pass again.
 */
package org.cyralin.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.cyralin.sdk.internal.virtualid.presentation.databinding.ImageViewBindingsKt;
import org.cyralin.sdk.internal.virtualid.presentation.model.CardPresentationModel;
import org.cyralin.sdk.internal.virtualid.presentation.ui.viewholder.ModelViewHolder;

public class CardImageBindingImpl extends CardImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public CardImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 bound views, in this order: the root FrameLayout and the front and back
        // ImageViews, just as the super constructor receives them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; only the model LiveData is observed.
        super(bindingComponent, root, 1, (FrameLayout)bindings[0], (ImageView)bindings[1], (ImageView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag((Object)null);
        this.frontImage.setTag((Object)null);
        this.backImage.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onModelChanged((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (_all) dirties the view. Returning true tells the caller a rebind
     * is needed; any other field id returns false and is ignored.
     */
    private boolean onModelChanged(LiveData LiveData, int fieldId) {
        if (fieldId == org.cyralin.sdk.BR2._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveData<CardPresentationModel> liveDataModel = null;
        ModelViewHolder viewHolder = this.mViewHolder;
        boolean modelShouldShowGif = false;
        CardPresentationModel viewHolderGetLiveModelGetValue = null;
        // Mask 7 covers bit 1 (LiveData changed), bit 2 (holder set) and bit 4 (invalidateAll), so
        // any of them redoes both images together.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewHolder != null) {
                liveDataModel = viewHolder.getLiveModel();
            }

            // This runs even when liveDataModel is null, so a holder swapped to null, or one
            // without LiveData, stops observing the previous LiveData.
            this.updateLiveDataRegistration(0, liveDataModel);
            if (liveDataModel != null) {
                viewHolderGetLiveModelGetValue = (CardPresentationModel)liveDataModel.getValue();
            }

            // A null holder, LiveData or value gives false. For example, with the holder null:
            // liveDataModel stays null, the value stays null, bindCard gets null and
            // bindGlobeOrClear gets false.
            modelShouldShowGif = viewHolderGetLiveModelGetValue != null ? viewHolderGetLiveModelGetValue.getShouldShowGif() : false;
        }

        if ((dirtyFlags & 7L) != 0L) {
            ImageViewBindingsKt.bindCard(this.frontImage, viewHolderGetLiveModelGetValue);
            Boolean shouldShowGif = modelShouldShowGif;
            ImageViewBindingsKt.bindGlobeOrClear(this.backImage, shouldShowGif);
        }

    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, because mask 7 includes it.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (org.cyralin.sdk.BR2.viewHolder == variableId) {
            this.setViewHolder((ModelViewHolder)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable ModelViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized(this) {
            // Bit 2 is part of mask 7, so the new holder's LiveData is read and registered on the
            // next pass.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(org.cyralin.sdk.BR2.viewHolder);
        super.requestRebind();
    }
}
