/*
 * Turns one boolean into the visibility of the location list. A setter call stores the value and
 * marks it dirty, and executeBindings copies and clears the flags under the lock, then writes
 * locationList's visibility when either the value bit or the full-rebind bit is set. The
 * constructor's invalidateAll makes sure that first pass happens even if no setter is ever called.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralin.app.ui.view.AutoHideKeyboardOnScrollNestedScrollView;

public class FragmentRecentLocationSearchBindingImpl extends FragmentRecentLocationSearchBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // No includes or id-only views exist, so the two mapped slots are the root and the list.
        includedLayouts = null;
        viewIds = null;
    }

    private long mDirtyFlags = -1L;
    /**
     * The scroll view root is kept so its mapping tag can be cleared, and no binding expression
     * reads it.
     */
    private final AutoHideKeyboardOnScrollNestedScrollView rootScroll;

    public FragmentRecentLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns the views by index, and the private constructor
        // below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    @Override
    public void setShowResults(boolean showResults) {
        this.mShowResults = showResults;
        synchronized (this) {
            // 0x1 is showResults and 0x2 is the full rebind, so mask 0x3 covers either.
            mDirtyFlags |= 0x1L;
        }
        // 19 is also the id that setVariable routes here, so both paths notify the same property.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean showResults = this.mShowResults;


        long showResults1 = dirtyFlags & 0x3L;
        int hide = 0;
        if ((showResults1) != 0) {
            if (showResults1 != 0) {
                if (showResults) {
                    // These bits change only the local copy.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // The list is GONE unless showResults is true. Since the field starts false, the list
            // is hidden after the first pass.
            hide = showResults ? 0 : 8;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.locationList.setVisibility(hide);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction, the 0x2 left by invalidateAll keeps this true until the first
            // pass clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced, and since 0x2 falls
            // inside mask 0x3 the next pass still writes the visibility.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private FragmentRecentLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (RecyclerView) objects[1]
        );
        this.rootScroll = (AutoHideKeyboardOnScrollNestedScrollView) objects[0];
        this.rootScroll.setTag(null);
        this.locationList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            // A null or non-Boolean value for id 19 fails the cast or the unboxing and throws.
            setShowResults(((Boolean) variable).booleanValue());
        }
        else {
            // Any other id is ignored and reported as false.
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 is passed as the local field count, so
        // there is no change to react to.
        return false;
    }

}
