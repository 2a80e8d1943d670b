/*
 * Binds the suggestion layout to its hasResults flag. The constructor maps four slots, passes the
 * list, progress bar and empty view to the base class, and forces a first bind. setHasResults
 * records the value, sets dirty bit 0x1 and requests a rebind. executeBindings then reads and
 * clears the flags under the lock and, under mask 0x3, gives the recycler view and the progress
 * bar opposite visibilities. The empty-result view is only exposed and is never changed here.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.AutoHideKeyboardOnScrollRecyclerView;
import com.cyralin.app.ui.view.EmptyResultView;

import nl.jool.isic.R;

public class FragmentLocationSuggestionBindingImpl extends FragmentLocationSuggestionBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only the empty view is found by id, at slot 3. The root, the list and the progress bar
        // fill slots 0 to 2 without an entry.
        viewsWithIds.put(R.id.empty_view, 3);
    }

    /**
     * -1 keeps every bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public FragmentLocationSuggestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private FragmentLocationSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 become the recycler view, empty view and progress bar in the base
        // parameter order.
        super(bindingComponent, root, 0, (AutoHideKeyboardOnScrollRecyclerView) bindings[1], (EmptyResultView) bindings[3], (ProgressBar) bindings[2]);
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass. The false default leaves the recycler view VISIBLE and the
        // progress bar GONE.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setHasResults(boolean hasResults) {
        this.mHasResults = hasResults;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses property id 43, which setVariable also accepts for this setter.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int hiddenIfHasResults;
        int visibleIfHasResults;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting the flags inside the lock lets a concurrent setHasResults mark a fresh bit
            // for the next pass.
            this.dirtyFlags = 0;
        }
        boolean hasResults = this.mHasResults;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasResults) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: hasResults true gives the recycler view GONE and the progress bar VISIBLE;
            // false gives the reverse.
            visibleIfHasResults = ((hasResults) ? (View.VISIBLE) : (View.GONE));
            hiddenIfHasResults = ((hasResults) ? (View.GONE) : (View.VISIBLE));
        } else {
            hiddenIfHasResults = 0;
            visibleIfHasResults = 0;
        }
        // Only this guarded block touches the views, so the zero defaults above are never used.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setVisibility(hiddenIfHasResults);
            this.progressBar.setVisibility(visibleIfHasResults);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            // Unboxing a null or casting a non-Boolean throws. Other ids report false without side
            // effects.
            setHasResults(((Boolean) variable).booleanValue());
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
