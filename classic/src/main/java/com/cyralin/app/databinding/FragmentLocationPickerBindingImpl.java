/*
 * Binds the location picker layout to its single showCardButton flag. The constructor maps the
 * view tree into a six-slot array, hands the views to the base class and forces a first bind. The
 * setter stores the value, sets bit 0x1 in dirtyFlags and requests a rebind. Later,
 * executeBindings snapshots and clears the flags under the object lock. When bit 0x1 or the
 * invalidate-all bit 0x2 is set, it shows one of the current-location view and the card button
 * text and hides the other.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.CurrentLocationView;

import nl.jool.isic.R;

public class FragmentLocationPickerBindingImpl extends FragmentLocationPickerBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns slots 3 to 5 by view id; slots 1 and 2 of the six-slot array are filled by
     * mapBindings without an id entry here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.header_barrier, 3);
        viewsWithIds.put(R.id.container, 4);
        viewsWithIds.put(R.id.show_card_button_markup, 5);
    }

    /**
     * Starts with every bit set. Bit 0x1 marks a showCardButton change and 0x2 a full rebind, so
     * executeBindings tests both at once with mask 0x3.
     */
    private long dirtyFlags = -1;
    private final NestedScrollView scrollView;

    public FragmentLocationPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 6 must exceed the highest slot index used, which is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private FragmentLocationPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root scroll view. Slots 4, 1, 3, 5 and 2 go to the base constructor in its
        // parameter order, with no observed local fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (CurrentLocationView) bindings[1], (Barrier) bindings[3], (View) bindings[5], (TextView) bindings[2]);
        // Clears the tags on the views that were mapped without an id entry, now that mapping is
        // done.
        this.currentLocationView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cardButtonText.setTag(null);
        // Ties the root to this binding, then invalidateAll schedules the first pass. With the
        // default false flag, that pass shows the location view and hides the card text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because mask 0x3 in executeBindings includes bit
            // 0x2 and so rebinds everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setShowCardButton(boolean showCardButton) {
        // The field is written before the dirty bit is set, so a pass triggered by this call reads
        // the new value.
        this.mShowCardButton = showCardButton;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports property id 43, the same id that setVariable routes to this setter.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int hiddenIfShowCardButton;
        int visibleIfShowCardButton;
        synchronized (this) {
            // Taking a copy and zeroing the field under the lock means a setter call during
            // binding sets its bit again and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showCardButton = this.mShowCardButton;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (showCardButton) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // For example, true makes the card text VISIBLE and the location view GONE; false
            // swaps the two.
            visibleIfShowCardButton = ((showCardButton) ? (View.VISIBLE) : (View.GONE));
            hiddenIfShowCardButton = ((showCardButton) ? (View.GONE) : (View.VISIBLE));
        } else {
            // These zeros are never applied, because the same mask guards the setVisibility calls
            // below.
            hiddenIfShowCardButton = 0;
            visibleIfShowCardButton = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.currentLocationView.setVisibility(hiddenIfShowCardButton);
            this.cardButtonText.setVisibility(visibleIfShowCardButton);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            // A null value fails when unboxed and a non-Boolean fails the cast. Any id other than
            // 43 returns false and changes nothing.
            setShowCardButton(((Boolean) variable).booleanValue());
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }

}
