/*
 * Builds the collaborators for the coupon screens: a ClipboardHelper bound to the Context given at
 * construction, and four presenters over a CouponModel. The online-use presenter is the only one
 * that needs the clipboard helper. The list and details presenters also take a
 * GeneralPreferenceHelper.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.helper.ClipboardHelper;
import com.cyralin.app.model.CouponModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.CouponDetailsPresenter;
import com.cyralin.app.presenters.CouponListPresenter;
import com.cyralin.app.presenters.InStoreCouponUsePresenter;
import com.cyralin.app.presenters.OnlineCouponUsePresenter;

public final class CouponModule {
    /**
     * Set once when the module is created and reused by every createClipboardHelper call, so all
     * helpers from one module share this Context.
     */
    private final Context context;

    public CouponModule(Context context) {
        this.context = context;
    }

    /**
     * Returns a new helper on each call, and the module keeps no reference to it.
     */
    public ClipboardHelper createClipboardHelper() {
        return new ClipboardHelper(context);
    }

    public CouponListPresenter createCouponListPresenter(CouponModel couponModel, GeneralPreferenceHelper generalPreferenceHelper) {
        return new CouponListPresenter(couponModel, generalPreferenceHelper);
    }

    public CouponDetailsPresenter createCouponDetailsPresenter(CouponModel couponModel, GeneralPreferenceHelper generalPreferenceHelper) {
        return new CouponDetailsPresenter(couponModel, generalPreferenceHelper);
    }

    public InStoreCouponUsePresenter createInStoreCouponUsePresenter(CouponModel couponModel) {
        return new InStoreCouponUsePresenter(couponModel);
    }

    public OnlineCouponUsePresenter createOnlineCouponUsePresenter(CouponModel couponModel, ClipboardHelper clipboardHelper) {
        return new OnlineCouponUsePresenter(couponModel, clipboardHelper);
    }
}
