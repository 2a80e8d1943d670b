/*
 * Declares the views of the location picker screen that callers can reach: the current-location
 * view and the card button text, both as public final fields. It also holds a showCardButton flag.
 * Subclasses must implement its setter so that a change to the flag toggles those two views.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.CurrentLocationView;

public abstract class FragmentLocationPickerBinding extends ViewDataBinding {

    public final CurrentLocationView currentLocationView;

    public final TextView cardButtonText;
    /**
     * Written by the subclass setter before it requests a rebind, and returned unchanged by
     * getShowCardButton.
     */
    protected boolean mShowCardButton;

    protected FragmentLocationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            FrameLayout container, CurrentLocationView currentLocationView, Barrier headerBarrier, View showCardButtonMarkup,
                                            TextView cardButtonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLocationView = currentLocationView;
        this.cardButtonText = cardButtonText;
    }

    public abstract void setShowCardButton(boolean showCardButton);


    public boolean getShowCardButton() {
        return mShowCardButton;
    }
}
