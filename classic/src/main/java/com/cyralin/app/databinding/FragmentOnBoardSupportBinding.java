/*
 * Exposes the buy-card, contact-us, FAQ and local-issuer text views of the on-boarding support
 * layout as public final fields, assigned once in the constructor. It declares no bindable
 * variable, so nothing here drives their content.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnBoardSupportBinding extends ViewDataBinding {

    public final TextView buyCard;
    public final TextView contactUs;
    public final TextView faq;
    public final TextView searchLocalIssuer;

    protected FragmentOnBoardSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView buyCard, TextView contactUs, TextView faq, TextView getCardHeader, TextView knowMoreHeader,
                                            TextView searchLocalIssuer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyCard = buyCard;
        this.contactUs = contactUs;
        this.faq = faq;
        this.searchLocalIssuer = searchLocalIssuer;
    }

}
