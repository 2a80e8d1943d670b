/*
 * A started service that logs the user out. It clears favourites synchronously, then runs the user
 * model's logout on the IO scheduler. When that finishes, whether it succeeded or not, the service
 * stops itself and re-syncs notification subscriptions. The SubscriptionManager is created in
 * onCreate, which runs before any onStartCommand, and it is disposed in onDestroy.
 */
package com.cyralin.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.network.ErrorConsumer;
import com.cyralin.app.network.SimpleAction;
import com.cyralin.app.notifications.NotificationManager;
import com.cyralin.app.util.SubscriptionManager;

import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public final class LogoutService extends Service {
    FavoriteModel favoriteModel;
    private SubscriptionManager subscriptions;
    UserModel userModel;

    @Override
    public void onCreate() {
        super.onCreate();
        this.subscriptions = new SubscriptionManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels a logout still in flight if the service is destroyed early.
        // subscriptions is non-null at this point because onCreate always runs before onDestroy.
        this.subscriptions.disposeAll();
        Timber.e("Finish logging out...");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.e("Start logging out...");
        ISICApplication.getComponent(this).injectLogoutService(this);
        // Favourites are cleared before the logout stream is even subscribed, so they are removed
        // even if the logout call fails.
        this.favoriteModel.clearFavorites();
        // doFinally runs after completion, error or disposal, so stopSelf and the subscription
        // sync happen in every case.
        this.subscriptions.addSubscription(this.userModel.logOut().doFinally(new Action() {
            @Override
            public void run() {
                LogoutService.this.stopSelf();
                NotificationManager.syncSubscriptions(LogoutService.this);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new SimpleAction(), new ErrorConsumer()));
        // START_NOT_STICKY
        return 2;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
