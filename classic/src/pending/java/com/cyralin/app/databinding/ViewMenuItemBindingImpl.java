package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with one TextView and no variables. Its flags only record whether a first pass is still
 * pending.
 */
public class ViewMenuItemBindingImpl extends ViewMenuItemBinding {

    // Data binding
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long dirtyFlags = -1;

    public ViewMenuItemBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {

        // The slot count 1 matches the single index, bindings[0], that the private constructor
        // reads.
        this(bindingComponent, root,
                ViewDataBinding.w(bindingComponent,
                        root, 1,
                        sIncludes, sViewsWithIds));
    }

    private ViewMenuItemBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[0]);

        // titleView is only set once super returns, so it cannot be touched any earlier.
        titleView.setTag(null);

        D(root);
        t();
    }

    @Override
    protected void h() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean s() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void t() {
        synchronized(this) {
            // Set to 1 so that s() reports pending work until h() clears it.
            dirtyFlags = 1;
        }
        A();
    }
}
