/*
 * Inflates or binds the isic_layout_arrow_back layout and gives it a DismissListener view model.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding's bind, each with that one layout id and a cast to this type. A concrete
 * subclass supplies setViewModel; VerifyCardBinding, for one, passes its own view model in through
 * it.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.cyralin.sdk.Resources2;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.DismissListener;

/**
 * Base type for the back-arrow layout binding; its view model can be any DismissListener.
 */
public abstract class ArrowBackBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass sets it; getViewModel returns it unchanged.
     */
    protected DismissListener mViewModel;

    public abstract void setViewModel(@Nullable DismissListener viewModel);

    @Nullable
    public DismissListener getViewModel() {
        return mViewModel;
    }

    public ArrowBackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ArrowBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component, so the deprecated overload below does the inflating.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ArrowBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return (ArrowBackBinding)ViewDataBinding.inflateInternal(inflater, Resources2.layout.isic_layout_arrow_back, root, attachToRoot, component);
    }

    @NonNull
    public static ArrowBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ArrowBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must add the returned root view to a
        // hierarchy.
        return (ArrowBackBinding)ViewDataBinding.inflateInternal(inflater, Resources2.layout.isic_layout_arrow_back, (ViewGroup)null, false, component);
    }

    /**
     * Binds an already inflated isic_layout_arrow_back view without a component.
     */
    public static ArrowBackBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ArrowBackBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the existing view belongs to.
        return (ArrowBackBinding)bind(component, view, Resources2.layout.isic_layout_arrow_back);
    }
}
