/*
 * A background service that loads categories each time it is started. It injects its dependencies,
 * asks the category model to load categories with the flag set to true, and stops itself once that
 * stream terminates. The subscription is held in a SubscriptionManager that is created lazily, and
 * onDestroy disposes it so that a load still running when the service goes away is cancelled.
 */
package com.cyralin.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.CategoryModel;
import com.cyralin.app.network.ErrorConsumer;
import com.cyralin.app.network.SimpleConsumer;
import com.cyralin.app.util.SubscriptionManager;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class CategoriesCacheService extends Service {
    CategoryModel categoryModel;
    private SubscriptionManager subscriptions;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    @Override
    public void onDestroy() {
        SubscriptionManager subscriptionManager = this.subscriptions;
        if (subscriptionManager != null) {
            subscriptionManager.disposeAll();
        }
        super.onDestroy();
        Timber.e("Finish caching categories");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.e("Start caching categories");
        // This must run before categoryModel is read a few lines below, because the field is only
        // filled by injection.
        ISICApplication.getComponent(this).injectCategoriesCacheService(this);
        // The manager is created here rather than in onCreate and is reused across repeated
        // starts, so onDestroy disposes every load at once.
        if (this.subscriptions == null) {
            this.subscriptions = new SubscriptionManager();
        }
        // doOnTerminate runs after either completion or error, so a failed load also stops the
        // service.
        this.subscriptions.addSubscription(this.categoryModel.loadCategories(true).doOnTerminate(new Action() {
            @Override
            public final void run() {
                CategoriesCacheService.this.stopSelf();
            }
        }).subscribe(new SimpleConsumer(), new ErrorConsumer()));
        // START_NOT_STICKY
        return 2;
    }
}
