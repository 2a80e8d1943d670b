/*
 * Declares the views of the online coupon screen that callers can reach: the clipboard button,
 * main and bottom layouts, link text, ticket view, loading bar, voucher code view and the included
 * code-cover binding. It also holds a codeVisible flag for subclasses to bind.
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

public abstract class FragmentOnlineCouponUseBinding extends ViewDataBinding {

    public final Button clipboardButton;
    public final ConstraintLayout layoutMain;
    public final ViewCodeCoverBinding viewCodeCover;
    public final RelativeLayout layoutBottom;
    public final TextView linkView;
    public final TicketView ticketView;
    public final ProgressBar viewLoading;
    public final VoucherCodeView voucherCodeView;
    /**
     * Set by the subclass setter, and returned by getCodeVisible.
     */
    protected boolean mCodeVisible;

    protected FragmentOnlineCouponUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             Button clipboardButton, ConstraintLayout layoutMain, Guideline guideline, LinearLayout linearLayout,
                                             ViewCodeCoverBinding viewCodeCover, RelativeLayout layoutBottom, TextView linkView,
                                             TicketView ticketView, ProgressBar viewLoading, VoucherCodeView voucherCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipboardButton = clipboardButton;
        this.layoutMain = layoutMain;
        this.viewCodeCover = viewCodeCover;
        // Registers the included cover binding as a child of this binding, so its rebinds are
        // coordinated with this one.
        setContainedBinding(this.viewCodeCover);
        this.layoutBottom = layoutBottom;
        this.linkView = linkView;
        this.ticketView = ticketView;
        this.viewLoading = viewLoading;
        this.voucherCodeView = voucherCodeView;
    }

    public abstract void setCodeVisible(boolean codeVisible);


    public boolean getCodeVisible() {
        return mCodeVisible;
    }
}
