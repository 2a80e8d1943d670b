/*
 * Binds the welcome layout, which has no variables: construction finds all sixteen child views by
 * id plus the root and hands them to the base class, and each binding pass only clears the pending
 * flag.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import nl.jool.isic.R;

@SuppressWarnings("unchecked")
public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Every non-root view is found by id here, slots 1 to 16, so none of them relies on a
        // binding tag; only the root's tag is cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_buy_card, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.label_welcome, 4);
        sViewsWithIds.put(R.id.support, 5);
        sViewsWithIds.put(R.id.buy_card_container, 6);
        sViewsWithIds.put(R.id.guideline_card, 7);
        sViewsWithIds.put(R.id.card, 8);
        sViewsWithIds.put(R.id.label_buy_card_description, 9);
        sViewsWithIds.put(R.id.buy_card, 10);
        sViewsWithIds.put(R.id.label_already_owned_card, 11);
        sViewsWithIds.put(R.id.login, 12);
        sViewsWithIds.put(R.id.sign_up, 13);
        sViewsWithIds.put(R.id.label_or, 14);
        sViewsWithIds.put(R.id.label_discover_as_a_guest, 15);
        sViewsWithIds.put(R.id.visit_as_guest, 16);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the sixteen ids above plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: buy_card (slot
        // 10) comes first as buyCardButton, while login is slot 12, sign_up 13, support 5 and
        // visit_as_guest 16.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Button) bindings[13]
                , (android.widget.ImageButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[16]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a pass, after which hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Nothing to apply; only the flag is reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
