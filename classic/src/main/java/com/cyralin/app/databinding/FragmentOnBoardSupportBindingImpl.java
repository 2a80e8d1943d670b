/*
 * Maps the on-boarding support layout into seven slots and passes the text views to the base
 * class. The binding has no variables. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings only zeroes the flags, so hasPendingBindings turns false after the first pass.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class FragmentOnBoardSupportBindingImpl extends FragmentOnBoardSupportBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Every child text view is found by id in slots 1 to 6, and the root takes slot 0.
        viewsWithIds.put(R.id.get_card_header, 1);
        viewsWithIds.put(R.id.buy_card, 2);
        viewsWithIds.put(R.id.search_local_issuer, 3);
        viewsWithIds.put(R.id.know_more_header, 4);
        viewsWithIds.put(R.id.faq, 5);
        viewsWithIds.put(R.id.contact_us, 6);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public FragmentOnBoardSupportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private FragmentOnBoardSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 6, 5, 1, 4 and 3 are passed in the base parameter order. Slots 1 and 4 are the
        // two header views, which are passed to the base constructor but not kept as fields.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root needs its tag cleared, because every other view was matched by id.
        this.rootLayout.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No views depend on any bit, so a pass only resets the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id is reported as accepted and the value is not used.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
