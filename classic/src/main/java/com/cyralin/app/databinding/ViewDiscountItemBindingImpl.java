/*
 * Fills one discount row from its five bound values. Each setter, and setVariable for ids 60 to
 * 64, stores a value, sets the single dirty bit and asks for a rebind. executeBindings then clears
 * the bit and rewrites every bound view together, however many values actually changed: the title,
 * subtitle, image, online label with its icon, and favorite icon. The id table maps the nine views
 * into slots 1 to 9, with the root FrameLayout in slot 0.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ViewDiscountItemBindingImpl extends ViewDiscountItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.texts, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.online_label, 6);
        sViewsWithIds.put(R.id.favorite_layout, 7);
        sViewsWithIds.put(R.id.favorite_icon, 8);
        // The slots follow this table, not the base constructor's order; close_favorite_button is
        // slot 9.
        sViewsWithIds.put(R.id.close_favorite_button, 9);
    }

    private final android.widget.FrameLayout mboundView0;

    public ViewDiscountItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewDiscountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to fit the base parameter order, so the close button comes
        // first from slot 9 and the title last from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so a row bound before any setter runs
        // shows the in-store label and the plain favorite icon.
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
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // All five setters share this one bit, so changing any value rebinds the whole row.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setOnline(boolean online) {
        this.mOnline = online;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.mFavorite = favorite;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setTitle((String) variable);
        }
        else if (61 == variableId) {
            setSubtitle((String) variable);
        }
        else if (62 == variableId) {
            setImageUrl((String) variable);
        }
        else if (63 == variableId) {
            // The two Boolean ids unbox their value, so null or a non-Boolean value throws here.
            setOnline(((Boolean) variable).booleanValue());
        }
        else if (64 == variableId) {
            setFavorite(((Boolean) variable).booleanValue());
        }
        else {
            // Ids outside 60 to 64 return false and change nothing.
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
        // Values are copied to locals after the flags are cleared; a setter that runs during this
        // pass sets the bit again and gets a later pass.
        String title = mTitle;
        String subtitle = mSubtitle;
        String imageUrl = mImageUrl;
        boolean online = mOnline;
        boolean favorite = mFavorite;
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitle);
            // The URL goes to loadImage with the no_image_icon drawable passed for both drawable
            // parameters; the other arguments are the same for every row.
            ImageViewBindingAdapter.loadImage(this.image, imageUrl, null, 0f,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.no_image_icon),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.no_image_icon), true, true, null);
            // Picks one of two string resources: online=true shows the online tab label, and false
            // shows the in-store label.
            this.onlineLabel.setText(online ? R.string.label_benefit_tab_online : R.string.label_discount_in_store);
            // The icon goes on the start side, so it follows the layout direction; the zeros leave
            // top, end and bottom without a drawable.
            this.onlineLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(online ? R.drawable.ic_online : R.drawable.ic_in_store, 0, 0, 0);
            // favorite=true picks the selected icon, and false the plain one.
            this.favoriteIcon.setImageResource(favorite ? R.drawable.ic_menu_favorite_blue_selected : R.drawable.ic_menu_favorite_blue);
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
}
