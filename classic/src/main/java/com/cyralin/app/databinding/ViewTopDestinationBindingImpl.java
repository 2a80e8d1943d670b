/*
 * Binds a destination card whose root CardView holds an image view and a name view, found by their
 * ids R.id.top_location_image and R.id.top_location_name. There are no data variables, so a bind
 * pass leaves both views unchanged. Construction maps three slots, keeps the CardView privately to
 * clear its tag and attaches the binding to the root. It then calls invalidateAll, which sets the
 * dirty flag and requests a rebind. The flag is the only state and is guarded by the lock on this.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.jool.isic.R;

public class ViewTopDestinationBindingImpl extends ViewTopDestinationBinding {

    // Views
    private final CardView cardView;

    // Data binding
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the image view's id to slot 1 and the name view's id to slot 2, so mapping finds them
     * by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_location_image, 1);
        sViewsWithIds.put(R.id.top_location_name, 2);
    }

    // Dirty flags
    private long dirtyFlags = -1;

    public ViewTopDestinationBindingImpl(DataBindingComponent bindingComponent,
                                         View root) {

        // Three slots: 0 for the CardView root, then the two indexes assigned in sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root, 3,
                        sIncludes, sViewsWithIds));
    }

    private ViewTopDestinationBindingImpl(DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        // Slots 1 and 2 are cast to ImageView and TextView to match the ids registered for them; a
        // different view type at either id would make the cast throw.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);

        // The root card is kept only here; the base type exposes just the image and name views.
        cardView = (CardView) bindings[0];
        // Only the root's tag is cleared, because the two child views were located by id.
        cardView.setTag(null);

        setRootTag(root);
        // Called after the fields are set so the first scheduled bind sees them assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, as no variable drives either view.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1 so hasPendingBindings reports true until the next pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set while the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
