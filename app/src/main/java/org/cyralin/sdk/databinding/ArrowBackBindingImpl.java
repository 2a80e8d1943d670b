/*
 * Binds a back-arrow layout, a root FrameLayout holding one ImageButton, so that tapping the
 * button calls dismiss() on the current DismissListener. The click listener is attached once, in
 * the pass that follows invalidateAll(). setViewModel() only stores the listener and marks a bit
 * that no pass acts on. Because the listener is read again on every click, swapping it later needs
 * no rebind.
 */
package org.cyralin.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.DismissListener;

public class ArrowBackBindingImpl extends ArrowBackBinding implements org.cyralin.sdk.generated.callback.ViewClickCallback.ViewClickAction {

    /**
     * There are no included layouts or id-only views, so mapBindings finds both views by tag
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageButton mboundView1;
    @Nullable
    private final View.OnClickListener backClickListener;
    private long mDirtyFlags;

    public ArrowBackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views: bindings[0] is the root FrameLayout and bindings[1]
        // is the ImageButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ArrowBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll() below narrows it to the single bit this
        // class checks.
        this.mDirtyFlags = -1L;
        this.container = (FrameLayout)bindings[0];
        this.container.setTag((Object)null);
        this.mboundView1 = (ImageButton)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        // One listener serves every click. It is built from this object, whose onViewClick handles
        // the tap; the id 1 is not checked there.
        this.backClickListener = new org.cyralin.sdk.generated.callback.ViewClickCallback(this, 1);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full invalidation, and it is the only bit executeBindings acts on.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * No LiveData or observable field is registered, so no change ever reaches this method.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.mboundView1.setOnClickListener(this.backClickListener);
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (org.cyralin.sdk.BR2.viewModel == variableId) {
            this.setViewModel((DismissListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DismissListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 is recorded, but executeBindings ignores it, because the click handler reads
            // mViewModel at click time.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(org.cyralin.sdk.BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int flag, @Nullable View view) {
        // The listener is read into a local once. With none set, the tap does nothing. flag is
        // unused.
        DismissListener viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.dismiss();
        }

    }
}
