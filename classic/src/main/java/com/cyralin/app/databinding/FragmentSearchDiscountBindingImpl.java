/*
 * Binds the search-discount screen's layout to two boolean variables, loading and showEmpty, and
 * turns them into the visibility of three views. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock, announces a property id and asks for a rebind.
 * executeBindings later takes and clears those bits in one locked step, then updates only the
 * views whose inputs changed. setVariable routes ids 13 and 12 to the same setters, and
 * invalidateAll marks everything so the first pass sets every visibility.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cyralin.app.ui.view.AutoHideKeyboardOnScrollNestedScrollView;

import nl.jool.isic.R;

@SuppressWarnings("unchecked")
public class FragmentSearchDiscountBindingImpl extends FragmentSearchDiscountBinding {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x4; bits 0x1 (loading), 0x2 (showEmpty) and 0x4 (everything)
     * are the only ones set outside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 5 are views with ids but no bound value. Slots 1, 3 and 4 are found by their
        // binding tags.
        sViewsWithIds.put(R.id.recent_list, 2);
        sViewsWithIds.put(R.id.category_list, 5);
    }

    private final AutoHideKeyboardOnScrollNestedScrollView mboundView0;

    public FragmentSearchDiscountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of six slots, slot 0 being the root, which the private
        // constructor then casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSearchDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.cyralin.app.ui.view.EmptyResultView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // The found views have their binding tags cleared, and setRootTag then attaches this
        // binding to root.
        this.emptyView.setTag(null);
        this.mboundView0 = (AutoHideKeyboardOnScrollNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.searchLayout.setTag(null);
        this.searchResults.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view gets its visibility from the current field
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone passes every 0x7 and 0x6 test in executeBindings,
            // so earlier bits add nothing.
            mDirtyFlags = 0x4L;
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
    public void setLoading(boolean Loading) {
        // The field is written before the flag is raised, so the pass that sees the bit also reads
        // this value.
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // raises a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        boolean showEmpty = this.mShowEmpty;
        int emptyViewVisibility = 0;
        boolean resultListShown = false;
        int searchLayoutVisibility = 0;
        int resultListVisibility = 0;

        // Bits 0x8/0x80 record loading false and 0x10/0x100 loading true; only 0x100 is read again
        // below. With loading=false, 0x8 makes the 0x108 test pass but 0x100 is missing, so
        // resultListShown stays false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (loading) {
                dirtyFlags |= 0x10L | 0x100L;
            } else {
                dirtyFlags |= 0x8L | 0x80L;
            }
        }
        // Reached when showEmpty changed or on invalidateAll, not on a setLoading call alone, in
        // which case searchResults keeps its last visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= showEmpty ? 0x40L : 0x20L;
            emptyViewVisibility = ((showEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= showEmpty ? 0x40L : 0x20L;
            }
            // Only on the loading=true path is !showEmpty read; the next block ANDs it with
            // loading anyway.
            if ((dirtyFlags & 0x100L) != 0) {
                resultListShown = !showEmpty;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the search layout hides while loading or empty; the empty view shows only while loading and not empty
            boolean loadingOrShowEmpty = loading || showEmpty;
            // This yields loading && !showEmpty. For example, loading=true and showEmpty=false
            // shows only the empty view, showEmpty=true only the suggestion list (searchResults), and
            // both false only the search layout.
            resultListShown = loading && resultListShown;
            dirtyFlags |= loadingOrShowEmpty ? 0x400L : 0x200L;
            dirtyFlags |= resultListShown ? 0x1000L : 0x800L;
            searchLayoutVisibility = ((loadingOrShowEmpty) ? (View.GONE) : (View.VISIBLE));
            resultListVisibility = ((resultListShown) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.searchResults.setVisibility(emptyViewVisibility);
        }
        // Any of the three bits updates these two views, using the current value of both fields
        // even if only one changed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.searchLayout.setVisibility(searchLayoutVisibility);
            this.emptyView.setVisibility(resultListVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13 and 12 are the ones the setters announce; the value is cast to Boolean and
        // unboxed, so a null or non-Boolean value throws. Other ids return false so the caller can
        // tell the variable does not belong to this layout.
        if (13 == variableId) {
            setLoading(((Boolean) variable).booleanValue());
        }
        else if (12 == variableId) {
            setShowEmpty(((Boolean) variable).booleanValue());
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (local field count 0), so there is never a field change to
        // react to.
        return false;
    }

}
