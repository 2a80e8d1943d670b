/*
 * Base RxJava Observer whose two terminal events, onError and onComplete, both end in onFinished,
 * so subclasses can put shared cleanup there. On error it checks whether the session has expired.
 * That is the case for an explicit TokenExpiredException, or for an auth error while a user is
 * stored. An expired session sends the user to the welcome screen and logs an analytics action.
 */
package com.cyralin.app.network;

import android.content.Context;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.exceptions.TokenExpiredException;
import com.cyralin.app.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import nl.jool.isic.R;

import timber.log.Timber;

public class BaseObserver<T> implements Observer<T> {

    protected final Context context;
    private final GeneralPreferenceHelper preferenceHelper;

    public BaseObserver(Context context) {
        this.context = context;
        preferenceHelper = ((ISICApplication) context.getApplicationContext()).getAppComponent().getGeneralPreferenceHelper();
    }

    /**
     * An auth error while no current user is stored is not treated as session expiry.
     */
    private boolean shouldHandleTokenExpiry(Throwable t) {
        return preferenceHelper.hasCurrentUser() && NetworkUtils.isAuthError(t);
    }

    public void onTokenExpired() {
        Timber.e("Token has expired.");
        NetworkUtils.startWelcome(context);
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_system, R.string.analytics_event_session_expired);
    }

    @Override
    public void onNext(T value) {

    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof TokenExpiredException || shouldHandleTokenExpiry(t)) {
            onTokenExpired();
        }

        // Runs after the expiry check for every error, so onFinished always comes after
        // onTokenExpired.
        onFinished();
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void onFinished() {
    }
}
