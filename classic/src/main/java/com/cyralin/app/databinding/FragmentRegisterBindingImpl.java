/*
 * Maps the register layout's views into an array by index and hands them to
 * FragmentRegisterBinding, but binds no values at all. mapBindings fills the slots from viewIds,
 * and the private constructor casts each slot to its widget type and passes them in the
 * superclass's parameter order, which is not index order. The dirty flag only records pending
 * state, because invalidateAll sets it and executeBindings clears it.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.EmailValidationEditText;
import com.cyralin.app.ui.view.PasswordValidationEditText;

import nl.jool.isic.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // All twelve non-root views are listed here at indices 1 to 12, with the root at index 0,
        // which makes the 13 mapped slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_valid, 1);
        viewIds.put(R.id.student_id, 2);
        viewIds.put(R.id.name, 3);
        viewIds.put(R.id.layout_email, 4);
        viewIds.put(R.id.email, 5);
        viewIds.put(R.id.layout_confirm_email, 6);
        viewIds.put(R.id.confirm_email, 7);
        viewIds.put(R.id.layout_password, 8);
        viewIds.put(R.id.password, 9);
        viewIds.put(R.id.layout_button, 10);
        viewIds.put(R.id.agreement, 11);
        viewIds.put(R.id.button_register, 12);
    }

    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout at index 0 is kept so its mapping tag can be cleared.
     */
    private final LinearLayout rootLayout;

    public FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions, a pass only clears the flags so that hasPendingBindings
        // turns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true only between an invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, and it means a full rebind.
            this.mDirtyFlags = 0x1L;
        }
        // The resulting pass runs executeBindings, which clears this bit.
        requestRebind();
    }

    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each cast must match the view type at that index. For example, objects[11] (agreement)
        // becomes a CheckBox and objects[12] (button_register) a Button, and if the layout puts a
        // different widget there, construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (CheckBox) objects[11]
                , (Button) objects[12]
                , (EmailValidationEditText) objects[7]
                , (EmailValidationEditText) objects[5]
                , (LinearLayout) objects[10]
                , (LinearLayout) objects[6]
                , (LinearLayout) objects[4]
                , (LinearLayout) objects[8]
                , (LinearLayout) objects[1]
                , (TextView) objects[3]
                , (PasswordValidationEditText) objects[9]
                , (TextView) objects[2]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial invalidation still runs, so the binding settles once with no pending work.
        invalidateAll();
    }

    /**
     * No id is checked and the argument is dropped, so the result is true for any input.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change is ever handled.
        return false;
    }

}
