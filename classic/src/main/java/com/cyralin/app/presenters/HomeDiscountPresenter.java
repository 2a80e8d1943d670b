/*
 * Decides whether the home discount screen prompts the user about coupons, and handles the map
 * shortcut that refreshes the location first. On attach, new coupons trigger a check that enables
 * coupons and notifies the view when any country has them. Otherwise, coupons that are already
 * enabled notify the view at once.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.model.CityModel;
import com.cyralin.app.model.entities.Country;
import com.cyralin.app.network.BaseObserver;
import com.cyralin.app.network.ErrorConsumer;
import com.cyralin.app.usecase.coupon.CouponManager;
import com.cyralin.app.vista.HomeDiscountVista;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import nl.jool.isic.R;

public class HomeDiscountPresenter extends RxPresenter<HomeDiscountVista> {
    private final CityModel cityModel;
    private final CouponManager couponManager;

    public HomeDiscountPresenter(CouponManager couponManager, CityModel cityModel) {
        this.cityModel = cityModel;
        this.couponManager = couponManager;
    }

    @Override
    public void attachView(HomeDiscountVista vista) {
        super.attachView(vista);

        if (couponManager.hasNewCoupons()) {
            loadNewCoupons();
        } else if (couponManager.isCouponsEnabled()) {
            getView().notifyInteraction();
        }
    }

    public void refreshCities() {
        Completable completable = cityModel.updateLocationFromDestination();
        // The location update runs on the io scheduler and its result is delivered on the main
        // thread, where onMapPressed touches the view; errors go to ErrorConsumer and the
        // disposable is kept through addDisposable.
        addDisposable(completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action() {
                    @Override
                    public void run() {
                        getView().onMapPressed();
                    }
                }, new ErrorConsumer()));
    }

    public void loadNewCoupons() {
        // The same check as in attachView guards direct calls, so nothing is requested when there
        // are no new coupons.
        if (couponManager.hasNewCoupons()) {
            Single<List<Country>> couponSingle = couponManager.getNewAvailableCoupon();
            Single<Boolean> hasCouponsSingle = couponSingle.map(new Function<List<Country>, Boolean>() {
                @Override
                public Boolean apply(List<Country> countries) {
                    // Only whether the list has entries matters here; an empty list maps to false
                    // and leaves coupons as they are.
                    return ListExtsKt.isNotEmpty(countries);
                }
            });
            executeSingle(R.id.GET_NEW_AVAILABLE_COUPONS, hasCouponsSingle, new BaseObserver<Boolean>(getContext()) {
                @Override
                public void onNext(Boolean hasCoupons) {
                    if (hasCoupons) {
                        couponManager.enableCoupons();
                        getView().notifyInteraction();
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();

                    // The date is saved on completion whether or not coupons were found.
                    couponManager.saveTodayDate();
                }
            });
        }
    }
}
