/*
 * Holds the button of a code cover view and a bindable covered flag. setCovered is left to the
 * implementing class, and getCovered returns the last stored value, which is false until it is
 * set.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCodeCoverBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @Bindable
    protected boolean covered;

    protected ViewCodeCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public abstract void setCovered(boolean covered);


    public boolean getCovered() {
        return covered;
    }
}
