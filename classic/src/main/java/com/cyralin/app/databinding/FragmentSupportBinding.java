/*
 * Abstract binding for the support screen that holds its contact-us and FAQ text views as public
 * final fields, set once by the constructor; it declares no bindable variables.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSupportBinding extends ViewDataBinding {

    protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contactUs
            , android.widget.TextView faq
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactUs = contactUs;
        this.faq = faq;
    }

    public final android.widget.TextView contactUs;
    public final android.widget.TextView faq;

}
