/*
 * Binds the contact form layout, which declares no variables, so the work lies in looking up
 * views. The static id map gives each of seventeen views a slot from 1 to 17, mapBindings fills an
 * eighteen-slot array with the root at 0, and the private constructor casts each slot and passes
 * it to the base class in parameter order. After that, invalidateAll and executeBindings only set
 * and clear one dirty bit.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.CardNumberView;

import nl.jool.isic.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.name goes to slot 4, which the constructor casts to EditText and passes as
        // nameField; R.id.send goes to slot 17 and becomes sendButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.layout_name, 2);
        sViewsWithIds.put(R.id.name_label, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.layout_email, 5);
        sViewsWithIds.put(R.id.email_label, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.layout_message, 8);
        sViewsWithIds.put(R.id.message_label, 9);
        sViewsWithIds.put(R.id.message, 10);
        sViewsWithIds.put(R.id.layout_spinner, 11);
        sViewsWithIds.put(R.id.category, 12);
        sViewsWithIds.put(R.id.layout_card_number, 13);
        sViewsWithIds.put(R.id.card_number_label, 14);
        sViewsWithIds.put(R.id.card_number, 15);
        sViewsWithIds.put(R.id.layout_bottom, 16);
        sViewsWithIds.put(R.id.send, 17);
    }
    private final CoordinatorLayout coordinatorLayout;

    public ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the seventeen mapped ids plus the root. Adding a view needs a new slot in this
        // count, an id entry above and a matching argument in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type, such as Spinner for R.id.category and
        // CardNumberView for R.id.card_number, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (CardNumberView) bindings[15]
            , (TextView) bindings[14]
            , (Spinner) bindings[12]
            , (EditText) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[10]
            , (TextView) bindings[9]
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            , (Button) bindings[17]
            , (TextView) bindings[1]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, this only clears the dirty bit, so a rebind never
        // changes the form fields' contents.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
