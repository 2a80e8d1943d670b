/*
 * Binds the filter screen: a coordinator root that includes the dark toolbar and wraps a progress
 * bar and a constraint layout with the controls. Setters store each variable, set its dirty bit,
 * notify observers and request a rebind. executeBindings then takes a snapshot of the flags and
 * recomputes only the views whose masks match. The masks 0x9, 0xa and 0xc each include 0x8, so
 * invalidateAll refreshes everything. The toolbar binding is invalidated, checked and executed
 * with this one.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralin.app.model.entities.Filters;
import com.cyralin.app.ui.view.TextSwitchView;

import nl.jool.isic.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        // 22 slots in total; the root in slot 0 includes view_toolbar_dark, whose binding is
        // stored at slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, new String[]{"view_toolbar_dark"}, new int[]{8}, new int[]{R.layout.view_toolbar_dark});
        // Ids given here take slots 9 to 21. Slots 1 to 7 are views bound without ids here: the
        // progress bar, the constraint layout, the two switches and the three check boxes.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline_start, 9);
        viewIds.put(R.id.guideline_end, 10);
        viewIds.put(R.id.label_sort_by, 11);
        viewIds.put(R.id.sort_by, 12);
        viewIds.put(R.id.divider_sort_by, 13);
        viewIds.put(R.id.label_discount_types, 14);
        viewIds.put(R.id.divider_discount_types, 15);
        viewIds.put(R.id.label_card_types, 16);
        viewIds.put(R.id.divider_card_types, 17);
        viewIds.put(R.id.category_title, 18);
        viewIds.put(R.id.reset_button, 19);
        viewIds.put(R.id.categories, 20);
        viewIds.put(R.id.apply_button, 21);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;
    private final ViewToolbarDarkBinding toolbar;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIds));
    }

    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass signature, not slot order; for example the
        // apply button comes from slot 21 and the offline switch from slot 3.
        super(bindingComponent, root, 0,
                (Button) bindings[21],
                (RecyclerView) bindings[20],
                (TextView) bindings[18],
                (CheckBox) bindings[5],
                (CheckBox) bindings[6],
                (CheckBox) bindings[7],
                (View) bindings[17],
                (View) bindings[15],
                (View) bindings[13],
                (Guideline) bindings[10],
                (Guideline) bindings[9],
                (TextSwitchView) bindings[4],
                (TextView) bindings[16],
                (TextView) bindings[14],
                (TextView) bindings[11],
                (TextSwitchView) bindings[3],
                (ProgressBar) bindings[1],
                (TextView) bindings[19],
                (Spinner) bindings[12]);
        // Each view that executeBindings writes to has its tag cleared, as does every container
        // view.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.onlineSwitch.setTag(null);
        toolbar = (ViewToolbarDarkBinding) bindings[8];
        // Registers the included toolbar as a child binding so that its rebinds are tied to this
        // one.
        setContainedBinding(toolbar);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        constraintLayout.setTag(null);
        offlineSwitch.setTag(null);
        progressBar.setTag(null);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, which each update mask below includes, so the next pass recomputes
            // every view.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setShowCategories(boolean showCategories) {
        // The field is written before the flag is set, so a pass that sees the bit also sees the
        // new value.
        this.mShowCategories = showCategories;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 26, the same id that setVariable routes here; 7 and 17
        // play the same role for the other two setters.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setCheckStates(boolean[] checkStates) {
        // The array is stored as given, so later changes to its elements only show after another
        // setCheckStates or invalidateAll.
        this.mCheckStates = checkStates;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setFilters(Filters filters) {
        // A null filters object is allowed; executeBindings then treats the online filter as 0.
        this.mFilters = filters;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so each view in this pass sees one consistent
        // value.
        boolean showCategories = mShowCategories;
        int progressBarVISIBLEViewGONE = 0;
        int constraintLayoutGONEViewVISIBLE = 0;
        boolean checkStatesGetValue = false;
        boolean checkStatesGetValue1 = false;
        boolean checkStatesGetValue2 = false;
        boolean[] checkStates = mCheckStates;
        int filtersOnlineFilter = 0;
        boolean filtersOnlineFilterTrueFalse = false;
        com.cyralin.app.model.entities.Filters filters = mFilters;
        boolean filtersOnlineFilterTrueFilt = false;
        boolean filtersOnlineFilterIsTwo = false;
        boolean onlineSwitchChecked = false;
        boolean offlineSwitchChecked = false;

        // 0x9 is showCategories (0x1) or invalidate-all (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // The extra bits 0x10 to 0x200 record which branch was taken; the view updates
                // below test only 0x9, 0xa and 0xc.
                if (showCategories) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            // read showCategories ? VISIBLE : GONE
            progressBarVISIBLEViewGONE = ((showCategories) ? (View.VISIBLE) : (View.GONE));

            // read showCategories ? GONE : VISIBLE
            constraintLayoutGONEViewVISIBLE = ((showCategories) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xa is checkStates (0x2) or invalidate-all. A null array skips the reads, so all three
        // boxes are set unchecked.
        if ((dirtyFlags & 0xaL) != 0 && checkStates != null) {
            // read checkStates[0]
            checkStatesGetValue = ViewDataBinding.getFromArray(checkStates, 0);
            // read checkStates[2]
            checkStatesGetValue1 = ViewDataBinding.getFromArray(checkStates, 2);
            // read checkStates[1]
            checkStatesGetValue2 = ViewDataBinding.getFromArray(checkStates, 1);
        }
        // 0xc is filters (0x4) or invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {

            // With filters null, filtersOnlineFilter stays 0, which reads the same as an online
            // filter of 0.
            if (filters != null) {
                // read filters.onlineFilter
                filtersOnlineFilter = filters.getOnlineFilter();
            }

            // read filters.onlineFilter == 0
            filtersOnlineFilterTrueFalse = (filtersOnlineFilter) == (0);
            // read filters.onlineFilter == 1
            filtersOnlineFilterTrueFilt = (filtersOnlineFilter) == (1);
            if ((dirtyFlags & 0xcL) != 0) {
                // Bit 0x800 or 0x400 marks whether the value was 0; 0x400 (not 0) is one of the
                // bits that make the later check for 2 run.
                if (filtersOnlineFilterTrueFalse) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Bit 0x80 or 0x40 marks whether the value was 1; 0x40 (not 1) also makes the
                // check for 2 run.
                if (filtersOnlineFilterTrueFilt) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

        }
        // The check for 2 is needed whenever the value is not 0 or not 1, which is true for every
        // value. So it runs on every filters update.
        if ((dirtyFlags & 0x440L) != 0) {
            // read filters.onlineFilter == 2
            filtersOnlineFilterIsTwo = (filtersOnlineFilter) == (2);
        }
        // Worked values: 0 gives online checked and offline unchecked, 1 gives the reverse, 2
        // checks both, and any other number leaves both unchecked.
        if ((dirtyFlags & 0xcL) != 0) {
            // read filters.onlineFilter == 0 ? true : filters.onlineFilter == 2
            onlineSwitchChecked = ((filtersOnlineFilterTrueFalse) ? (true) : (filtersOnlineFilterIsTwo));
            // read filters.onlineFilter == 1 ? true : filters.onlineFilter == 2
            offlineSwitchChecked = ((filtersOnlineFilterTrueFilt) ? (true) : (filtersOnlineFilterIsTwo));
        }
        // The check boxes follow index 0, 1 and 2 of checkStates.
        if ((dirtyFlags & 0xaL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, checkStatesGetValue);
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, checkStatesGetValue2);
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, checkStatesGetValue1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The switches are set through TextSwitchViewBindingAdapter rather than
            // CompoundButtonBindingAdapter, which is used for the check boxes.
            TextSwitchViewBindingAdapter.setChecked(this.onlineSwitch, onlineSwitchChecked);
            TextSwitchViewBindingAdapter.setChecked(this.offlineSwitch, offlineSwitchChecked);
        }
        // Visibility changes apply only when showCategories or invalidate-all is dirty.
        if ((dirtyFlags & 0x9L) != 0) {
            this.constraintLayout.setVisibility(constraintLayoutGONEViewVISIBLE);
            this.progressBar.setVisibility(progressBarVISIBLEViewGONE);
        }
        // The toolbar's pending bindings run last, after this layout's views are updated.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // dirty flag: 0x1 showCategories, 0x2 checkStates, 0x4 filters, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 26, 7, 17 and 43 go to showCategories, checkStates, filters and the lifecycle owner;
        // others return false.
        boolean variableSet = true;
        if (26 == variableId) {
            // The cast and unboxing require a non-null Boolean for id 26; null would throw here.
            setShowCategories(((Boolean) variable).booleanValue());
        }
        else if (7 == variableId) {
            setCheckStates((boolean[]) variable);
        }
        else if (17 == variableId) {
            setFilters((Filters) variable);
        }
        else if (43 == variableId) {
            setLifecycleOwner((LifecycleOwner) variable);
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
