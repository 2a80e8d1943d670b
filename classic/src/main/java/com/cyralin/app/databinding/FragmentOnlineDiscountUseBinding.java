/*
 * Holds the online discount screen's views and two bindable values, the covered flag and the
 * voucher type. A subclass supplies the setters, which store the value and schedule a rebind. The
 * getters here only return what was last stored, so they give false and null before any set. The
 * code cover is a nested binding that belongs to this one.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.VoucherCodeView;
import com.vipulasri.ticketview.TicketView;

public abstract class FragmentOnlineDiscountUseBinding extends ViewDataBinding {

    public final Button useButton;
    public final ConstraintLayout rootLayout;
    public final ViewCodeCoverBinding codeCover;
    public final RelativeLayout mainLayout;
    public final TextView linkView;
    public final TicketView ticketView;
    public final ProgressBar loadingView;
    public final VoucherCodeView voucherCodeView;
    protected boolean mCovered;
    protected String mVoucherType;

    protected FragmentOnlineDiscountUseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button useButton, ConstraintLayout rootLayout, Guideline guideline, LinearLayout layoutBottom, ViewCodeCoverBinding codeCover, RelativeLayout mainLayout, TextView linkView, TicketView ticketView, ProgressBar loadingView, VoucherCodeView voucherCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.useButton = useButton;
        this.rootLayout = rootLayout;
        this.codeCover = codeCover;
        // Registering the included cover binding as contained ties it to this binding, so it is
        // rebound as part of this binding rather than on its own.
        setContainedBinding(this.codeCover);
        this.mainLayout = mainLayout;
        this.linkView = linkView;
        this.ticketView = ticketView;
        this.loadingView = loadingView;
        this.voucherCodeView = voucherCodeView;
    }

    /**
     * Implementations must write mCovered before the rebind runs, because getCovered and the
     * binding pass both read that field.
     */
    public abstract void setCovered(boolean covered);

    public abstract void setVoucherType(String voucherType);

    public boolean getCovered() {
        return mCovered;
    }
    public String getVoucherType() {
        return mVoucherType;
    }
}
