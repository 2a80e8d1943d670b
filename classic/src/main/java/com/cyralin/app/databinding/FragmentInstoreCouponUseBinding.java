/*
 * Declares the in-store coupon screen's views as public final fields, along with one bound
 * variable, couponUsed, which is held in mCouponUsed. The code cover is a nested binding and is
 * registered as contained. Subclasses implement setCouponUsed and decide how a change reaches the
 * views. The constructor also accepts a constraint layout and a guideline but keeps neither one as
 * a field.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.VoucherCodeView;
import com.vipulasri.ticketview.TicketView;

public abstract class FragmentInstoreCouponUseBinding extends ViewDataBinding {
    public final ViewCodeCoverBinding codeCover;
    public final RelativeLayout mainLayout;
    public final Button showCardButton;
    public final TicketView ticket;
    public final ProgressBar loadingView;
    public final VoucherCodeView voucherCodeView;
    /**
     * Holds the last value given to setCouponUsed and defaults to false until that setter is
     * called.
     */
    protected boolean mCouponUsed;
    protected FragmentInstoreCouponUseBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout couponContainer
        , Guideline guideline
        , com.cyralin.app.databinding.ViewCodeCoverBinding codeCover
        , RelativeLayout mainLayout
        , Button showCardButton
        , com.vipulasri.ticketview.TicketView ticket
        , ProgressBar loadingView
        , com.cyralin.app.ui.view.VoucherCodeView voucherCodeView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.codeCover = codeCover;
        // Registers the nested cover binding as contained in this binding right after the field is
        // assigned.
        setContainedBinding(this.codeCover);
        this.mainLayout = mainLayout;
        this.showCardButton = showCardButton;
        this.ticket = ticket;
        this.loadingView = loadingView;
        this.voucherCodeView = voucherCodeView;
    }
    /**
     * Implementations store the value in mCouponUsed and schedule a rebind.
     */
    public abstract void setCouponUsed(boolean couponUsed);

    /**
     * Returns the stored value without triggering any binding work.
     */
    public boolean getCouponUsed() {
        return mCouponUsed;
    }
}
