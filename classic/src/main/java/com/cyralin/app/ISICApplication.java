/*
 * Application subclass that, on startup, sets up Firebase and Crashlytics, plants a Timber tree,
 * installs a global error handler, builds the Dagger AppComponent and hands card image checks to
 * WorkManagerHelper. The constructor stores the instance statically, so getInstance works from
 * object creation on. The component is reached through getComponent or getAppComponent.
 */
package com.cyralin.app;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyralin.app.dagger.components.AppComponent;
import com.cyralin.app.dagger.components.DaggerAppComponent;
import com.cyralin.app.dagger.modules.ApplicationModule;
import com.cyralin.app.domain.logger.TimberErrorLogToCrashlyticsTree;
import com.cyralin.app.util.GlobalErrorHandler;
import com.cyralin.app.util.WorkManagerHelper;

import timber.log.Timber;

public class ISICApplication extends Application {

    /**
     * Set in the constructor, which Android runs before onCreate; it stays null until this
     * Application object exists.
     */
    private static ISICApplication mInstance;

    private AppComponent appComponent;

    public ISICApplication() {
        synchronized (ISICApplication.class) {
            mInstance = this;
        }
    }

    /**
     * Casts the application context, so the context must belong to this app. If onCreate has not
     * assigned a component yet, one is built on demand; the stored one is then returned.
     */
    public static AppComponent getComponent(Context context) {
        ISICApplication application = (ISICApplication) context.getApplicationContext();
        if (application.appComponent == null) {
            application.appComponent = DaggerAppComponent
                    .newBuilder()
                    .setApplicationModule(new ApplicationModule(application))
                    .build();
        }
        return application.appComponent;
    }

    public static ISICApplication getInstance() {
        return mInstance;
    }

    /**
     * FirebaseApp is initialized first because FirebaseCrashlytics.getInstance looks up the
     * default Firebase app.
     */
    private void initCrashlytics() {
        // the options that the google-services plugin would generate
        FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setProjectId("isic").setApplicationId("1:1:android:1").setApiKey("key").build());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private void initTimber() {
        Timber.plant(new TimberErrorLogToCrashlyticsTree());
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Crashlytics is set up ahead of the Timber tree and the global error handler. The component
     * is built before the WorkManagerHelper calls, and initialize runs before the card image check
     * is enqueued.
     */
    protected void initComponents() {
        initCrashlytics();
        initTimber();
        GlobalErrorHandler.INSTANCE.setup();
        appComponent = DaggerAppComponent.newBuilder()
                .setApplicationModule(new ApplicationModule(this))
                .build();

        WorkManagerHelper.INSTANCE.initialize(this);
        WorkManagerHelper.INSTANCE.enqueueCardImagesCheck(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initComponents();
    }
}
